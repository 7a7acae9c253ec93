/*
 * Flat record with public fields whose @SerializedName keys equal their names: three content
 * strings, a title, and int id, isCommon, sex and state.
 */
package com.torteren.secondmoveliveproject.bean;

import com.google.gson.annotations.SerializedName;

public class PickUpBean {
    @SerializedName("content1")
    public String content1;
    @SerializedName("content2")
    public String content2;
    @SerializedName("content3")
    public String content3;
    /**
     * The int fields read 0 when a key is absent, which is indistinguishable from a sent 0.
     */
    @SerializedName("id")
    public int id;
    @SerializedName("isCommon")
    public int isCommon;
    @SerializedName("sex")
    public int sex;
    @SerializedName("state")
    public int state;
    @SerializedName("title")
    public String title;
}
