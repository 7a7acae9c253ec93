/*
 * Wraps the sign-in record as code and msg plus data, whose list holds one entry per day with that
 * day's reward.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/** The seven days of the sign-in record answer, each with the diamonds it gives. */
public class SignBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * day and giveDiamonds are both Strings, so counting or comparing days needs parsing
             * first.
             */
            private String day;
            private String giveDiamonds;

            public String getDay() {
                return day;
            }

            public String getGiveDiamonds() {
                return giveDiamonds;
            }
        }
    }
}
