/*
 * Carries the data for one full-screen gift broadcast as public fields whose JSON keys are fixed
 * by Gson @SerializedName.
 */
package com.torteren.secondmoveliveproject.bean;

import com.google.gson.annotations.SerializedName;

//刷屏大礼物
public class ScrollScreenBean {

    /**
     * The annotations pin each JSON key, so renaming a Java field keeps reading the same key.
     */
    @SerializedName("ano1")
    public Integer ano1;
    @SerializedName("ano2")
    public Integer ano2;
    @SerializedName("diamond")
    public String diamond;
    @SerializedName("fromUserName")
    public String fromUserName;
    @SerializedName("fromUserPic")
    public String fromUserPic;
    @SerializedName("giftName")
    public String giftName;
    @SerializedName("giftPic")
    public String giftPic;
    @SerializedName("otherId")
    public String otherId;
    @SerializedName("otherTengxuncode")
    public String otherTengxuncode;
    @SerializedName("toUserName")
    public String toUserName;
    @SerializedName("toUserPic")
    public String toUserPic;
    /**
     * Integer rather than int, so a missing key leaves null, and unboxing it into an int throws.
     */
    @SerializedName("type")
    public Integer type;
    @SerializedName("userId")
    public String userId;
    @SerializedName("userTengxuncode")
    public String userTengxuncode;

}
