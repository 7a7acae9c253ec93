/*
 * Holds one online user entry; here tengxuncode is an int, while CircleDynamicBean reads a key of
 * the same name as a String.
 */
package com.torteren.secondmoveliveproject.bean.circle;

import com.google.gson.annotations.SerializedName;

public class CircleOnlineUserBean {

    @SerializedName("id")
    public int id;
    @SerializedName("nick")
    public String nick;
    @SerializedName("pic")

    public String pic;
    @SerializedName("tengxuncode")
    public int tengxuncode;
    @SerializedName("onlinestatus")

    public int onlinestatus;//在线用户
}
