/*
 * Holds one page of bills read through getters. getMsg gives the server message; code is parsed
 * but has no getter.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/** One page of diamond bills (APP_zuanshilistt); leixing 1 is income, 2 spending. */
public class DiamondListDataBean {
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
        private String neirong;
        private String time;
        private int leixing;
        /**
         * The amount is a String, so it must be parsed before any sum. leixing, not a sign, tells
         * income from spending.
         */
        private String qianshu;

        public String getNeirong() {
            return neirong;
        }

        public String getTime() {
            return time;
        }

        public int getLeixing() {
            return leixing;
        }

        public String getQianshu() {
            return qianshu;
        }
    }
}
