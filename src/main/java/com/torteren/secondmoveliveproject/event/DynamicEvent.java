/*
 * Event carrying a dynamic detail entry and a flag telling whether it was deleted.
 */
package com.torteren.secondmoveliveproject.event;

import com.torteren.secondmoveliveproject.bean.DynamicDetailXQBean;

/**
 * 类用途：是否删除动态
 */
public class DynamicEvent {
    public DynamicDetailXQBean.DataBean bean;
    public boolean isDel;

    public DynamicEvent(boolean del,DynamicDetailXQBean.DataBean bean) {
        isDel = del;
        this.bean = bean;
    }
}
