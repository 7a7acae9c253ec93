package com.torteren.secondmoveliveproject.bean.circle;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for publishing a post. Ids are strings here, while the response beans hold them as
 * ints.
 */
public class CircleDynamicRequest {


    /**
     * title : 将细雨
     * image : 23423434
     * content : asdfad
     * video : 含食粮woor该项eer
     * groupId : 1
     * userId : 86
     * position : 乌鲁木齐
     * lon : 87.627324
     * trendsLabel : 兴趣爱好-音乐
     * isMoney : 1
     * moneyNum : 0.2
     * isMoneyvoice : 1
     * voice : 含食粮woor该项eer
     * voiceTime : 10
     * isMoneyimage : 1
     * isMoneyimageNum : 10
     * isMoneyVideo : 1
     * videoTime : 10
     * multimediaType : 1
     */

    @SerializedName("title")
    public String title;
    @SerializedName("image")
    public String image;//图片地址
    @SerializedName("content")
    public String content;
    @SerializedName("video")
    public String video;//视频地址
    /**
     * Must hold the number as text. A value like "1" works.
     */
    @SerializedName("groupId")
    public String groupId;//圈子id
    @SerializedName("userId")
    public String userId;
    @SerializedName("position")
    public String position;//位置
    @SerializedName("lon")
    public String lon;
    @SerializedName("trendsLabel")
    public String trendsLabel;//话题标签
    @SerializedName("isMoney")
    public int isMoney;//是否需要付费:1，是；0，否；（大于0，是，小于0，否）
    @SerializedName("moneyNum")
    public String moneyNum;//金额
    @SerializedName("isMoneyvoice")
    public int isMoneyvoice;//语音是否需要付费
    @SerializedName("voice")
    public String voice;//语音地址
    @SerializedName("voiceTime")
    public int voiceTime;//语音时长
    @SerializedName("isMoneyimage")
    public int isMoneyimage;//"图片是否需要付费：1，是；0，否；
    /**
     * Sent as a string. "0" means no limit, and "3" means the first three images are free.
     */
    @SerializedName("isMoneyimageNum")
    public String isMoneyimageNum;//免费图片数量（0：表示无限制,>0：表示几张免费）
    /**
     * Uses 1 and 2, unlike isMoney above, which uses 1 and 0.
     */
    @SerializedName("isMoneyVideo")
    public int isMoneyVideo;//是否开启付费(已加入成员免费)  1=开启  2=不开启
    @SerializedName("videoTime")
    public int videoTime;//视频时长
    @SerializedName("multimediaType")
    public int multimediaType;//'视频类型（1：单独视频，2：完整视频）

}
