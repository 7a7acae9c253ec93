/*
 * Holds one sign-in list entry parsed by Gson, carrying the user (userId, nick, pic), the text
 * fields and a task type.
 */
package com.torteren.secondmoveliveproject.bean.circle;

import com.google.gson.annotations.SerializedName;

public class CircleSignInListBean {


    @SerializedName("pic")
    public String pic;
    @SerializedName("nick")
    public String nick;
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content; //"/sk2nM5dMfvQ==/20201106111001_6baqhGJ3yY.jpg"
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("taskType")
    public int taskType;
    @SerializedName("sourceAddr")
    public String sourceAddr;
    @SerializedName("userId")
    public int userId;
    /**
     * sourceTime is an int while createTime is a String, so the two cannot be compared without
     * converting one of them.
     */
    @SerializedName("sourceTime")
    public int sourceTime;

}
