/*
 * Gson-mapped response made of one nested object, a member count and two lists, each list element
 * parsed into its own nested class. The nested classes are static, so they need no enclosing
 * GroupPreviewBean and Gson can construct them directly. Any key absent from the JSON leaves its
 * field at null or 0.
 */
package com.torteren.secondmoveliveproject.bean.group;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupPreviewBean {

    @SerializedName("rongMinGroupJackpot")
    public RongMinGroupJackpotDTO rongMinGroupJackpot;
    /**
     * userNum is an int here but a String in GroupStatisticsBean, so the two values need
     * conversion before they can be compared.
     */
    @SerializedName("userNum")
    public int userNum;
    /**
     * Both lists stay null, not empty, when their key is absent, so callers check for null before
     * iterating.
     */
    @SerializedName("allGroupUser")
    public List<AllGroupUserDTO> allGroupUser;
    /**
     * The JSON key starts with a capital S; Gson matches names case-sensitively, so the annotation
     * must keep this spelling for the list to be filled.
     */
    @SerializedName("SignInList")
    public List<SignInListDTO> signInList;

    /**
     * Every count here is an int, while updateTime stays a String.
     */
    public static class RongMinGroupJackpotDTO {

        @SerializedName("id")
        public int id;
        @SerializedName("groupId")
        public int groupId;
        @SerializedName("taskType")
        public int taskType;
        @SerializedName("taskContent")
        public String taskContent;
        @SerializedName("rewardDia")
        public int rewardDia;
        @SerializedName("manDia")
        public int manDia;
        @SerializedName("woManDia")
        public int woManDia;
        @SerializedName("receiveDia")
        public int receiveDia;
        @SerializedName("surplusDia")
        public int surplusDia;
        @SerializedName("signinNum")
        public int signinNum;
        @SerializedName("visitNum")
        public int visitNum;
        @SerializedName("onlineNum")
        public int onlineNum;
        @SerializedName("isSign")
        public int isSign;
        @SerializedName("updateTime")
        public String updateTime;
    }

    /**
     * Carries the same fields as GroupMember plus two int flags, but keeps onlinestatus under its
     * own name and has no empty-string default for nick.
     */
    public static class AllGroupUserDTO {

        @SerializedName("id")
        public int id;
        @SerializedName("userId")
        public int userId;
        @SerializedName("state")
        public int state;
        @SerializedName("role")
        public int role;
        @SerializedName("groupId")
        public int groupId;
        @SerializedName("createTime")
        public String createTime;
        @SerializedName("nick")
        public String nick;
        @SerializedName("pic")
        public String pic;
        @SerializedName("vipState")
        public int vipState;
        @SerializedName("onlinestatus")
        public int onlinestatus;
        @SerializedName("isBuyGuard")
        public int isBuyGuard;
        @SerializedName("isBuyWechat")
        public int isBuyWechat;
    }

    /**
     * Only userId and taskType are ints; every other field, including both time values, is a
     * String.
     */
    public static class SignInListDTO {

        @SerializedName("createTime")
        public String createTime;
        @SerializedName("title")
        public String title;
        @SerializedName("sourceAddr")
        public String sourceAddr;
        @SerializedName("content")
        public String content;
        @SerializedName("sourceTime")
        public String sourceTime;
        @SerializedName("nick")
        public String nick;
        @SerializedName("pic")
        public String pic;
        @SerializedName("userId")
        public int userId;
        @SerializedName("taskType")
        public int taskType;
    }
}
