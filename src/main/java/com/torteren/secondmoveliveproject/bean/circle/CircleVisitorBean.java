/*
 * Holds one visitor record parsed by Gson. The gust-prefixed keys are all lowercase (gustid,
 * gusttime), while keys such as groupId use camel case, so any new field must copy the server's
 * spelling exactly.
 */
package com.torteren.secondmoveliveproject.bean.circle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CircleVisitorBean implements Serializable {

    @SerializedName("gustid")
    public int gustid;
    @SerializedName("gustname")
    public String gustname;
    @SerializedName("gustpic")
    public String gustpic;

    @SerializedName("gustphone")
    public String gustphone;

    @SerializedName("gustsex")
    public int gustsex;//    1 男 2 女

    @SerializedName("gusttime")
    public String gusttime;

    @SerializedName("groupHeads")
    public String groupHeads;

    /**
     * isVip and gustIsVip are separate flags; only 2 is noted as meaning vip, and a missing key
     * leaves 0.
     */
    @SerializedName("isVip")
    public int isVip;// 2 vip

    @SerializedName("gustIsVip")
    public int gustIsVip;


    @SerializedName("minGroupName")
    public String minGroupName;

    @SerializedName("type")
    public int type;
    @SerializedName("isMoney")
    public int isMoney;
    @SerializedName("id")
    public int id;
    @SerializedName("groupId")
    public int groupId;

}
