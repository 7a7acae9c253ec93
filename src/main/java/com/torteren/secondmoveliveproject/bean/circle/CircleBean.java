/*
 * Holds one circle record as sent in JSON, with Gson copying each key named in @SerializedName
 * into the matching public field. Fields are read and written directly, with no accessors or
 * checks, so any code holding an instance sees the raw server values. Every field is a primitive
 * or a String, so the whole object can go through Java serialization without needing any other
 * Serializable type.
 */
package com.torteren.secondmoveliveproject.bean.circle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CircleBean implements Serializable {

    /**
     * Int fields like this one stay 0 when the JSON lacks the key, so an absent value cannot be
     * told apart from an explicit 0.
     */
    @SerializedName("id")
    public int id;
    @SerializedName("groupId")
    public int groupId;
    @SerializedName("minGroupName")
    public String minGroupName;
    @SerializedName("groupCoverImage")
    public String groupCoverImage;
    @SerializedName("trendsNum")
    public int trendsNum;
    @SerializedName("groupState")
    public int groupState;
    @SerializedName("content")
    public String content;
    @SerializedName("userId")
    public int userId;
    @SerializedName("userNick")
    public String userNick;
    @SerializedName("role")
    public int role;
    @SerializedName("guardState")
    public int guardState;
    @SerializedName("userNum")
    public int userNum;
    @SerializedName("nick")
    public String nick; // 圈主昵称
    @SerializedName("trendsLabel")
    public String trendsLabel;
    @SerializedName("groupHeads")
    public String groupHeads;
    @SerializedName("roleHeads")
    public String roleHeads;
    @SerializedName("type")
    public int type;
    @SerializedName("countNum")
    public int countNum;//申请加入人数
    @SerializedName("isExplicit")
    public int isExplicit;//是否私密
    @SerializedName("isJoin")
    public int isJoin;//是否已加入
    @SerializedName("isOnlineLook")
    public int isOnlineLook;//是否允许在线用户查看
    @SerializedName("isShare")
    public int isShare;//是否开启分享好友功能
    @SerializedName("shortId")
    public String shortId;

    @SerializedName("isMoney")
    public int isMoney;
    /**
     * Money amounts here stay Strings exactly as sent and must be parsed before any arithmetic,
     * while wechatNumMoney further down is an int.
     */
    @SerializedName("moneyNum")
    public String moneyNum;
    @SerializedName("nanMoney")
    public String nanMoney;
    @SerializedName("nvMoney")
    public String nvMoney;
    @SerializedName("isOneDay")
    public int isOneDay;
    @SerializedName("isSignLook")
    public int isSignLook;
    @SerializedName("createDay")
    public int createDay;
    @SerializedName("cycleNum")
    public int cycleNum;
    @SerializedName("intimacy")
    public int intimacy;
    @SerializedName("trendsLimits")
    public int trendsLimits;
    @SerializedName("complianceTrends")
    public int complianceTrends;
    @SerializedName("complianceUser")
    public int complianceUser;
    @SerializedName("wechatNum")
    public String wechatNum;
    @SerializedName("isLookWechat")
    public int isLookWechat;
    @SerializedName("isBuyWechat")
    public int isBuyWechat;
    @SerializedName("wechatNumMoney")
    public int wechatNumMoney;
    @SerializedName("isBuyGuard")
    public int isBuyGuard;
    @SerializedName("noticeContent")
    public String noticeContent;
    @SerializedName("noticeTitle")
    public String noticeTitle;
    @SerializedName("vipEternity")
    public String vipEternity;
    @SerializedName("vipMonth")
    public String vipMonth;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("updateTime")
    public String updateTime;
    /**
     * destroyTime is the only time field typed long; createTime, updateTime and joinTime stay
     * Strings, so comparing them needs parsing first.
     */
    @SerializedName("destroyTime")
    public long destroyTime;
    @SerializedName("vipYear")
    public String vipYear;
    @SerializedName("groupClass")
    public String groupClass;
    @SerializedName("isUpNotice")
    public int isUpNotice;
    @SerializedName("isdown")
    public int isdown;
    public boolean isCreate;
    @SerializedName("joinTime")
    public String joinTime;
    @SerializedName("trendsPayLimits")
    public int trendsPayLimits;
    @SerializedName("trendsFreeLimits")
    public int trendsFreeLimits;

}
