/*
 * Wraps a nobility-list response: a code and message, then a DataBean whose list holds one
 * ListBean per tier. Every field is read-only from outside, and readers go through
 * getData().getList().
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/** The nobility tiers (APP_nobility_list): name, price, the recharge still needed for the next tier and the tier's slogan. */
public class NobilityGZBean {
    private int code;
    private String msg;
    private DataBean data;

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
            private int id;
            private String name;
            /**
             * money is a string while overNext is an int, so the two can't be compared or
             * subtracted without parsing money first.
             */
            private String money;
            private int overNext;
            private String xuanchuan;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getMoney() {
                return money;
            }

            /**
             * If the response omits overNext, this returns 0, which looks the same as a real zero.
             */
            public int getOverNext() {
                return overNext;
            }

            public String getXuanchuan() {
                return xuanchuan;
            }
        }
    }
}
