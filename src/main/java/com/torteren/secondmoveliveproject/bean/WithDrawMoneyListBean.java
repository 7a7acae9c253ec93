/*
 * Holds the withdraw answer: msg, then data with the withdrawable total and a list of offered
 * amounts. Each amount has an id, a money value and a gold value.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/** The withdrawal amounts on offer and the amount that can be withdrawn (APP_cashMoney). */
public class WithDrawMoneyListBean {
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
        /**
         * Text, not a number, so checking an offer against it needs parsing first. It is null if
         * absent.
         */
        private String withdrawMoney;
        private List<ListBean> list;

        public String getWithdrawMoney() {
            return withdrawMoney;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Reads 0 when the answer leaves it out.
             */
            private int id;
            private String money;
            private String gold;

            public int getId() {
                return id;
            }

            public String getMoney() {
                return money;
            }

            public String getGold() {
                return gold;
            }
        }
    }
}
