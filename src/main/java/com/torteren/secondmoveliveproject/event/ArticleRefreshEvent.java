/*
 * Event carrying a dynamic item and its list index, used to refresh its like and comment data.
 */
package com.torteren.secondmoveliveproject.event;

import com.torteren.secondmoveliveproject.bean.DynamicBean;

/**
 * 类用途：刷新综合数据（点赞 评论）
 */
public class ArticleRefreshEvent {
    public DynamicBean bean;
    public int index;

    public ArticleRefreshEvent(int index,DynamicBean bean) {
        this.index = index;
        this.bean = bean;
    }
}
