/*
 * Holds wechatNum, its bought flag and its int price, read by Gson from the same keys CircleBean
 * uses for these fields.
 */
package com.torteren.secondmoveliveproject.bean.circle;

import com.google.gson.annotations.SerializedName;

public class CircleWXStatusBean {

    @SerializedName("wechatNum")
    public String wechatNum;
    @SerializedName("isBuyWechat")
    public int isBuyWechat;
    @SerializedName("wechatNumMoney")
    public int wechatNumMoney;
}
