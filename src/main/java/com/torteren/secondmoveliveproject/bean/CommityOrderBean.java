/*
 * Only orderNo is kept from the answer, read through its getter.
 */
package com.torteren.secondmoveliveproject.bean;

/** The order the shop opened (its number). */
public class CommityOrderBean {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
