/*
 * Holds one server push: a top-level code and, under data, the receiving user and the new halo.
 * The outer fields have getters only, so outside code reads them but never sets them.
 */
package com.torteren.secondmoveliveproject.bean;

/**
 * The server's notice of a new head halo (code 21) for the user who received gifts.
 */
public class RoomRecePtionServerHoalBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int, so a push without this key reads as user 0.
         */
        private int shouliUser;
        private String headHalo;

        public int getShouliUser() {
            return shouliUser;
        }

        public void setShouliUser(int shouliUser) {
            this.shouliUser = shouliUser;
        }

        public String getHeadHalo() {
            return headHalo;
        }

        public void setHeadHalo(String headHalo) {
            this.headHalo = headHalo;
        }

    }
}
