/*
 * Holds the found people as a list under data. Only that list has a getter, so outside code cannot
 * read code or msg through this class.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * The people that APP_searchUser finds by nickname or ID.
 */
public class SearchUserDataBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String nick;
        private String pic;
        /**
         * sex and onlinestatus are ints and read 0 when absent, and usercode is a String kept
         * beside the int id.
         */
        private int sex;
        private int onlinestatus;
        private String usercode;

        public int getId() {
            return id;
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

        public int getOnlinestatus() {
            return onlinestatus;
        }

        public String getUsercode() {
            return usercode;
        }
    }
}
