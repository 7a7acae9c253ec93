/*
 * Holds one recommended user with id, nick, pic and sex, each read by Gson from the key of the
 * same name.
 */
package com.torteren.secondmoveliveproject.bean.circle;

import com.google.gson.annotations.SerializedName;

public class CircleRecommendUserBean {

    @SerializedName("id")
    public int id;
    @SerializedName("nick")
    public String nick;
    @SerializedName("pic")
    public String pic;
    @SerializedName("sex")
    public int sex;
}
