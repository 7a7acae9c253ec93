/*
 * Holds one membership record parsed by Gson.
 */
package com.torteren.secondmoveliveproject.bean.circle;

import com.google.gson.annotations.SerializedName;

public class CircleMember {

    @SerializedName("id")
    public int id;
    @SerializedName("userId")
    public int userId;
    /**
     * Gson runs this initializer through the default constructor, so nick is "" rather than null
     * when the key is missing; an explicit JSON null still replaces it.
     */
    @SerializedName("nick")
    public String nick = "";
    @SerializedName("pic")
    public String pic;
    @SerializedName("role")
    public int role;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("state")
    public int state;//1.申请加入,2.同意加入,3.拒绝加入,4邀请加入
    @SerializedName("groupId")
    public int groupId;
    @SerializedName("vipState")
    public int vipState;

}
