/*
 * Gson-mapped set of six statistics in which every field, counts and amounts alike, is a String,
 * so callers parse before arithmetic and a missing key leaves null.
 */
package com.torteren.secondmoveliveproject.bean.group;

import com.google.gson.annotations.SerializedName;

public class GroupStatisticsBean {

    @SerializedName("allPayUser")
    public String allPayUser;
    @SerializedName("sevenDayMoneyBySociety")
    public String sevenDayMoneyBySociety;
    @SerializedName("userNum")
    public String userNum;
    @SerializedName("yesterdayMoneyBySociety")
    public String yesterdayMoneyBySociety;
    @SerializedName("directSaleMoney")
    public String directSaleMoney;
    @SerializedName("disMoney")
    public String disMoney;
}
