/*
 * Wraps one page of wealth records as a code, a message and a list of DataBean rows, each with a
 * text, a time, an amount and a status. Rows are read-only from outside and come in received
 * order.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/** One page of wealth records (APP_chongzhi_caifulist): recharges, withdrawals (status 0 pending, 1 done) or conversions. */
public class ReactanceCZBean {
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
        /**
         * qianshu is a string, so a sum over a page needs each value parsed first.
         */
        private String qianshu;
        /**
         * status defaults to 0 when absent, so a missing status cannot be told apart from a real
         * 0.
         */
        private int status;

        public String getNeirong() {
            return neirong;
        }

        public String getTime() {
            return time;
        }

        public String getQianshu() {
            return qianshu;
        }

        public int getStatus() {
            return status;
        }
    }
}
