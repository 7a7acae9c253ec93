/*
 * Wraps one CircleBean, set by its only constructor.
 */
package com.torteren.secondmoveliveproject.bean.circle;

public class CircleInfoChangeEvent {
    public CircleBean bean;

    public CircleInfoChangeEvent(CircleBean bean) {
        this.bean = bean;
    }
}
