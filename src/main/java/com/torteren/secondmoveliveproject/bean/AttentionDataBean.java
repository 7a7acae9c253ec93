/*
 * Holds one followed-users answer, one DataBean per user, read only through getters.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * The users the logged-in user follows (APP_guanzhulist).
 */
public class AttentionDataBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * userid, usersex and isVip are plain ints. They are 0 when the answer leaves them out,
         * and the getters return them unchanged.
         */
        private int userid;
        private String usernick;
        private String usericon;
        private int usersex;
        private String qianming;
        private int isVip;

        public int getUserid() {
            return userid;
        }

        public String getUsernick() {
            return usernick;
        }

        public String getUsericon() {
            return usericon;
        }

        public int getUsersex() {
            return usersex;
        }

        public String getQianming() {
            return qianming;
        }

        public int getIsVip() {
            return isVip;
        }
    }
}
