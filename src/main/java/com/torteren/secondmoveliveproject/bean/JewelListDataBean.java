/*
 * getData returns DataBean with the package list, the double rechargeRatio and the yue string.
 * Each ListBean gives an id, a name, a double money price, a diamonds string and a give string.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/** The diamond recharge packages, the recharge ratio and the user's diamond balance (yue). */
public class JewelListDataBean {
    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private double rechargeRatio;
        private String yue;

        public List<ListBean> getList() {
            return list;
        }

        public double getRechargeRatio() {
            return rechargeRatio;
        }

        public String getYue() {
            return yue;
        }

        public static class ListBean {
            private int id;
            private String name;
            /**
             * A double while diamonds and give are strings, so working out a total means parsing
             * those two before adding.
             */
            private double money;
            private String diamonds;
            private String give;
            private String msg;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public double getMoney() {
                return money;
            }

            public String getDiamonds() {
                return diamonds;
            }

            public String getGive() {
                return give;
            }
        }
    }
}
