/*
 * Maps one head image record from JSON through Gson. Each @SerializedName key equals its field
 * name, so a field can be renamed in Java without changing the JSON key it reads.
 */
package com.torteren.secondmoveliveproject.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 类描述：更多头像
 */
public class CustomImageBean {

    /**
     * No value rule is given for id; if the key is absent, Gson leaves it at the int default of 0.
     */
    @SerializedName("id")
    public int id;

    /**
     * 头像路径
     */
    @SerializedName("url")
    public String url;

    /**
     * 头像高
     */
    @SerializedName("height")
    public int height;

    /**
     * 头像宽
     */
    @SerializedName("width")
    public int width;

    /**
     * 头像状态 0为待审核  1为审核通过  2为审核失败
     */
    @SerializedName("state")
    public int state;

    /**
     * 头像类型 1为用户头像  2为用户证件照
     */
    @SerializedName("type")
    public int type;

    /**
     * 用户id
     */
    @SerializedName("userId")
    public int userId;

    /**
     * 创建时间
     */
    @SerializedName("createTime")
    public String createTime;

}
