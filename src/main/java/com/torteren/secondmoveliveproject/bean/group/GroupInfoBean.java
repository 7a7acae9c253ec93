/*
 * Holds one group's details as parsed by Gson from JSON, with each field filled from the JSON key
 * named in its @SerializedName annotation. It implements Serializable, so a whole instance can be
 * written through Java serialization, for example into an Android Bundle. It is also the object
 * carried by GroupInfoChangeEvent.
 */
package com.torteren.secondmoveliveproject.bean.group;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupInfoBean implements Serializable {

    /**
     * id is a String while groupId is an int; Gson reads a JSON number into a String field, but a
     * non-numeric value for an int field makes parsing throw.
     */
    @SerializedName("id")
    public String id;
    @SerializedName("groupId")
    public int groupId;
    @SerializedName("userId")
    public int userId;
    @SerializedName("userNick")
    public String userNick;
    @SerializedName("groupHeads")
    public String groupHeads;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("updateTime")
    public String updateTime;
    /**
     * When a key is missing from the JSON, Gson leaves the field at its Java default, so int
     * fields such as type, role and the is-prefixed ones read as 0 and String fields as null.
     */
    @SerializedName("type")
    public int type;
    @SerializedName("groupClass")
    public String groupClass;
    @SerializedName("role")
    public int role;
    @SerializedName("roleHeads")
    public String roleHeads;
    @SerializedName("content")
    public String content;
    @SerializedName("shortId")
    public String shortId;
    @SerializedName("userNum")
    public int userNum;
    @SerializedName("groupState")
    public int groupState;
    @SerializedName("noticeTitle")
    public String noticeTitle;
    @SerializedName("noticeContent")
    public String noticeContent;
    /**
     * Both amounts are Strings, so a caller has to parse them before doing any arithmetic.
     */
    @SerializedName("nanMoney")
    public String nanMoney;
    @SerializedName("nvMoney")
    public String nvMoney;
    @SerializedName("vipMonth")
    public int vipMonth;
    @SerializedName("vipYear")
    public int vipYear;
    @SerializedName("vipEternity")
    public int vipEternity;
    @SerializedName("isTuiJian")
    public int isTuiJian;
    @SerializedName("moneyNum")
    public int moneyNum;
    @SerializedName("countNum")
    public int countNum;
    @SerializedName("isUpNotice")
    public int isUpNotice;
    @SerializedName("isExplicit")
    public int isExplicit;
    @SerializedName("guardState")
    public int guardState;
    @SerializedName("trendsNum")
    public int trendsNum;
    @SerializedName("cycleNum")
    public int cycleNum;
    @SerializedName("complianceUser")
    public int complianceUser;
    @SerializedName("complianceTrends")
    public int complianceTrends;
    @SerializedName("isShare")
    public int isShare;
    @SerializedName("isMoney")
    public int isMoney;
    @SerializedName("isLookWechat")
    public int isLookWechat;
    @SerializedName("isOnlineLook")
    public int isOnlineLook;
    @SerializedName("isSignLook")
    public int isSignLook;
    @SerializedName("minGroupName")
    public String minGroupName;
    @SerializedName("isJoin")
    public int isJoin;
    @SerializedName("isJoinGroupId")
    public int isJoinGroupId;
}
