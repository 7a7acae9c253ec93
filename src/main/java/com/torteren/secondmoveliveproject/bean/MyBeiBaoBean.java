/*
 * Holds a backpack response as a code plus a list of DataBean gifts, each with the gift's
 * description fields and a held count. Unlike most beans here, every gift field has a setter. A
 * caller can change an entry in place, and because getData hands back the stored list itself,
 * anyone holding that list sees the change.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * The gifts in my backpack (APP_getMeKnapsack): each gift as in the gift list, with how many I hold.
 */
public class MyBeiBaoBean {

    /**
     * The code is an int with a getter, so callers can test it before reading data; what counts as
     * success is decided outside this class.
     */
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored list object, not a copy, so edits to it or its entries are shared; it is
     * null if the response had no data field.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String giftname;
        /**
         * goldmoney is the only double among the gift fields, so fractional prices keep their
         * fraction; 1.5 stays 1.5 instead of being cut to 1.
         */
        private double goldmoney;
        private String picture;
        private String gifteffects;
        private String svgaaddress;
        private int version;
        /**
         * createtime is kept as raw text; nothing here parses or checks it.
         */
        private String createtime;
        private int status;
        private int shifouquanfu;
        /**
         * liwushuliang is an int, so a gift whose count is missing from the response reads as 0,
         * the same as a real zero.
         */
        private int liwushuliang;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGiftname() {
            return giftname;
        }

        public void setGiftname(String giftname) {
            this.giftname = giftname;
        }

        public double getGoldmoney() {
            return goldmoney;
        }

        public void setGoldmoney(double goldmoney) {
            this.goldmoney = goldmoney;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getGifteffects() {
            return gifteffects;
        }

        public void setGifteffects(String gifteffects) {
            this.gifteffects = gifteffects;
        }

        public String getSvgaaddress() {
            return svgaaddress;
        }

        public void setSvgaaddress(String svgaaddress) {
            this.svgaaddress = svgaaddress;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getShifouquanfu() {
            return shifouquanfu;
        }

        public void setShifouquanfu(int shifouquanfu) {
            this.shifouquanfu = shifouquanfu;
        }

        public int getLiwushuliang() {
            return liwushuliang;
        }

        public void setLiwushuliang(int liwushuliang) {
            this.liwushuliang = liwushuliang;
        }

    }
}
