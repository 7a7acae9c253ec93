/*
 * Maps one destiny-pool post from JSON through Gson. It carries the poster's profile, the post's
 * text and image, comment and like counts, a location, and a linked red-packet id. The class is
 * Serializable, so a whole post can be written out with standard Java serialization.
 */
package com.torteren.secondmoveliveproject.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 类描述：缘分池
 */
public class DestinyPoolBean implements Serializable{

    /**
     * city is plain text. lat and lon below are also Strings, so any distance math must parse them
     * first.
     */
    @SerializedName("city")
    public String city;

    /**
     * 评论数
     */
    @SerializedName("commentnum")
    public int commentnum;

    /**
     * 创建时间
     */
    @SerializedName("createtime")
    public String createtime;

    /**
     * 点赞数
     */
    @SerializedName("givenum")
    public int givenum;

    /**
     * id is a separate field from userid further down. The JSON key for userid is all lower case,
     * and Gson matches keys case-sensitively, so a payload that sends userId would leave userid at
     * 0.
     */
    @SerializedName("id")
    public int id;

    /**
     * 图片
     */
    @SerializedName("image")
    public String image;

    /**
     * 纬度
     */
    @SerializedName("lat")
    public String lat;

    /**
     * 经度
     */
    @SerializedName("lon")
    public String lon;

    /**
     * 内容
     */
    @SerializedName("message")
    public String message;

    /**
     * 名字
     */
    @SerializedName("nick")
    public String nick;

    /**
     * 红包id
     */
    @SerializedName("packetId")
    public int packetId;

    /**
     * 电话
     */
    @SerializedName("phone")
    public String phone;

    /**
     * 头像
     */
    @SerializedName("pic")
    public String pic;

    /**
     * 性别
     */
    @SerializedName("sex")
    public int sex;

    /**
     * 状态
     */
    @SerializedName("status")
    public int status;

    /**
     * 登录名称
     */
    @SerializedName("tengxuncode")
    public String tengxuncode;

    /**
     * 类型
     */
    @SerializedName("trendsType")
    public int trendsType;

    /**
     * 用户ID
     */
    @SerializedName("userid")
    public int userid;

}
