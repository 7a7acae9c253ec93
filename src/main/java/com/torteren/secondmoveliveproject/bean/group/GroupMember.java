/*
 * Gson-mapped record for one group member, filled from the JSON keys in the annotations.
 */
package com.torteren.secondmoveliveproject.bean.group;

import com.google.gson.annotations.SerializedName;

public class GroupMember {

    @SerializedName("id")
    public int id;
    @SerializedName("userId")
    public int userId;
    /**
     * The empty-string initializer survives parsing when the key is absent, because Gson builds
     * the object through its no-argument constructor.
     */
    @SerializedName("nick")
    public String nick="";
    @SerializedName("state")
    public int state;
    @SerializedName("role")
    public int role;
    @SerializedName("groupId")
    public int groupId;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("pic")
    public String pic;
    @SerializedName("vipState")
    public int vipState;
    /**
     * The JSON key onlinestatus lands in the field named online.
     */
    @SerializedName("onlinestatus")
    public int online;
}
