/*
 * Holds the blacklist answer, one DataBean per blocked user, read through getters.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * The users the logged-in user has blacklisted (APP_applaheit_userlist); txcode is their IM id.
 */
public class BlackPeopleDataBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Public, unlike the other fields, so it is read and set directly without a getter.
         */
        public String txcode;
        private int userid;
        private String nick;
        private String pic;
        private int sex;
        private String qianming;

        public int getUserid() {
            return userid;
        }

        public String getNick() {
            return nick;
        }

        public String getPic() {
            return pic;
        }

        public int getSex() {
            return sex;
        }

        public String getQianming() {
            return qianming;
        }
    }
}
