/*
 * Gson-mapped entry with int id and sex plus String pic and nick, filled from matching JSON keys.
 */
package com.torteren.secondmoveliveproject.bean.mj;

import com.google.gson.annotations.SerializedName;

public class MJRecommendBean {

    @SerializedName("id")
    public int id;
    @SerializedName("pic")
    public String pic;
    @SerializedName("nick")
    public String nick;
    @SerializedName("sex")
    public int sex;
}
