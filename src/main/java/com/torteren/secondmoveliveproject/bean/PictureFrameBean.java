/*
 * Wraps the shop's frame-list response as a code, a message and a list of DataBean offers, each
 * with an id, name, still image, optional animated address, price and day field. All fields are
 * read-only from outside.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/** The avatar frames on sale (APP_getHeadwear). */
public class PictureFrameBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String imgurl;
        /**
         * svgaAddress is null when an offer has no animation, so load imgurl as the fallback
         * picture.
         */
        private String svgaAddress;
        /**
         * money and day are both strings, so any arithmetic or ordering on them needs parsing
         * first.
         */
        private String money;
        private String day;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getSvgaAddress() {
            return svgaAddress;
        }

        public String getMoney() {
            return money;
        }

        public String getDay() {
            return day;
        }
    }
}
