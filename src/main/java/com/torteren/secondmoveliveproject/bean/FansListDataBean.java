/*
 * Reaches the members one level down: getData returns DataBean, whose list holds each member's
 * sex, avatar and nick. Unlike most beans here, ListBean has setters for all three fields, so
 * members can be built or edited in code as well as parsed.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * The members of a host's fan club (APP_appfensituan).
 */
public class FansListDataBean {

    private int code;
    private DataBean data;

    /**
     * Exposes the answer code so a caller can check it before reading data, which may be null.
     */
    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int sex;
            private String pic;
            private String nick;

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
}
