/*
 * Holds one static list of jewel entries shared across the app; it stays null until some code
 * assigns it.
 */
package com.torteren.secondmoveliveproject.utils;

import com.torteren.secondmoveliveproject.bean.JewelListDataBean;

import java.util.ArrayList;

/**
 * @description: 列表缓存
 */
public final class JewelCache {
     public static ArrayList<JewelListDataBean.DataBean.ListBean> jewelList;
}
