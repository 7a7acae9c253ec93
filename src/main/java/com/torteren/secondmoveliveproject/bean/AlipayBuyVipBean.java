/*
 * Read only through getData; code and msg are filled when parsed but have no getters.
 */
package com.torteren.secondmoveliveproject.bean;

/** An Alipay VIP order: data.orderString is the signed order handed to PayTask. */
public class AlipayBuyVipBean {
    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderString;

        public String getOrderString() {
            return orderString;
        }
    }
}
