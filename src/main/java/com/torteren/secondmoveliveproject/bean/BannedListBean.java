/*
 * Holds a muted-user answer: code reports the outcome and data holds one entry per muted user.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * The users muted in a room (APP_croomlist).
 */
public class BannedListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Unlike most beans here it has setters, so entries can be built or changed in code as well as
     * parsed.
     */
    public static class DataBean {
        private int userid;
        private int sex;
        private String pic;
        private String nick;

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

    }
}
