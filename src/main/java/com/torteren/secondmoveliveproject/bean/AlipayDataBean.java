/*
 * Unlike AlipayBuyVipBean, the order string comes in msg rather than in a data object.
 */
package com.torteren.secondmoveliveproject.bean;

/** An Alipay order: msg holds the order string signed by the server, handed to PayTask. */
public class AlipayDataBean {
    private int code;
    private String msg;

    public String getMsg() {
        return msg;
    }
}
