/*
 * Lists the mounts for sale under data. msg can be read, but code stays private with no getter.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/** The mounts on sale (APP_getMounts). */
public class ShopZuoJiDataBean {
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
         * Price and day both arrive as text. Turning them into numbers is left to the caller,
         * which must handle a null or non-numeric value.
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

        public String getMoney() {
            return money;
        }

        public String getDay() {
            return day;
        }
    }
}
