/*
 * Holds income totals for one circle parsed by Gson. Every amount, allPayUser included, is a
 * String as sent, so it must be parsed before sums or comparisons, and a missing key leaves null
 * rather than 0.
 */
package com.torteren.secondmoveliveproject.bean.circle;

import com.google.gson.annotations.SerializedName;

public class CircleStatisticsBean {


    @SerializedName("allMoney")
    public String allMoney;
    @SerializedName("yesterdayMoney")
    public String yesterdayMoney;
    @SerializedName("sevenDayMoney")
    public String sevenDayMoney;
    @SerializedName("allGuardMoney")
    public String allGuardMoney;
    @SerializedName("allVipMoney")
    public String allVipMoney;
    @SerializedName("allWechatMoney")
    public String allWechatMoney;
    @SerializedName("allDiaMoney")
    public String allDiaMoney;
    @SerializedName("allTrendsMoney")
    public String allTrendsMoney;
    @SerializedName("allJoinOtherMoney")
    public String allJoinOtherMoney;
    @SerializedName("allPayUser")
    public String allPayUser;
    @SerializedName("groupId")
    public int groupId;
}
