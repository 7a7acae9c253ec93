/*
 * Carries a post together with an int position, both set by the only constructor and public for
 * receivers to read.
 */
package com.torteren.secondmoveliveproject.bean.circle;

public class CircleDynamicChangeEvent {
    public int position;
    public CircleDynamicBean bean;

    public CircleDynamicChangeEvent(int position, CircleDynamicBean bean) {
        this.position = position;
        this.bean = bean;
    }
}
