/*
 * Wraps a black-list response as a code plus a list of DataBean users, each with an int userid, a
 * qianming text, a picture, a nick and a sex. Every field has a setter, so entries can be changed
 * in place, and anyone holding the same list sees the change.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * The users on a room's black list (APP_roomlist).
 */
public class RoomBlackListLHDataBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * userid is an int here and reads 0 when absent, so a 0 cannot be told apart from a
         * missing id.
         */
        private int userid;
        private String qianming;
        private String pic;
        private String nick;
        /**
         * sex is an int, unlike the string sex in RoomMessageDataBean, so convert it when
         * comparing across the two.
         */
        private int sex;

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getQianming() {
            return qianming;
        }

        public void setQianming(String qianming) {
            this.qianming = qianming;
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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

    }
}
