/*
 * Each DataBean is one fan with an id, nick, avatar, sex, signature, VIP flag and the guanzhu
 * boolean, all read through getters.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * The logged-in user's fans (APP_fensilsit); guanzhu tells whether the user follows the fan back.
 */
public class FansDataBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int userid;
        private String usernick;
        private String usericon;
        private int usersex;
        private String qianming;
        private int isVip;
        private boolean guanzhu;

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

        public boolean isGuanzhu() {
            return guanzhu;
        }

        /**
         * This is the only setter, so guanzhu is the one value a caller can change on a parsed fan
         * without reparsing the list.
         */
        public void setGuanzhu(boolean guanzhu) {
            this.guanzhu = guanzhu;
        }
    }
}
