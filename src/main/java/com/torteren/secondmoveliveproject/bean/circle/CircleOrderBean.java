/*
 * Holds one order line parsed by Gson.
 */
package com.torteren.secondmoveliveproject.bean.circle;

import com.google.gson.annotations.SerializedName;

public class CircleOrderBean {

    @SerializedName("nick")
    public String nick;
    @SerializedName("phone")
    public String phone;
    @SerializedName("pic")
    public String pic;
    /**
     * money is a boxed Double, so it stays null when the key is missing and must be checked before
     * unboxing.
     */
    @SerializedName("money")
    public Double money;
    @SerializedName("userid")
    public int userid;
    @SerializedName("createtime")
    public String createtime;
    @SerializedName("type")
    public int type;//订单类型
}
