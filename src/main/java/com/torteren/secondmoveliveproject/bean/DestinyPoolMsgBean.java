/*
 * Maps one destiny-pool message between two people from JSON. Each user field has a matching other
 * field, and every field is a String, ids included.
 */
package com.torteren.secondmoveliveproject.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 类描述：缘分池消息实体
 */
public class DestinyPoolMsgBean {
    @SerializedName("createTime")
    public String createTime;

    /**
     * otherId and userId are text, so compare them with equals, not by parsing or ==.
     */
    @SerializedName("otherId")
    public String otherId;

    @SerializedName("otherNick")
    public String otherNick;

    @SerializedName("otherPic")
    public String otherPic;

    @SerializedName("otherTengxuncode")
    public String otherTengxuncode;

    @SerializedName("userId")
    public String userId;

    @SerializedName("userNick")
    public String userNick;

    @SerializedName("userPic")
    public String userPic;

    @SerializedName("userTengxuncode")
    public String userTengxuncode;

}
