/*
 * Plain record whose public fields map one-to-one to JSON keys through Gson @SerializedName
 * annotations, so renaming a field leaves its key unchanged.
 */
package com.torteren.secondmoveliveproject.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ZoneClockBean implements Serializable {

    @SerializedName("type")
    public int type;
    @SerializedName("content")
    public String content;
    @SerializedName("icon")
    public String icon;
    @SerializedName("isGet")
    public int isGet;
    @SerializedName("sex")
    public int sex;
    /**
     * id and num are Strings while type, day, isGet and sex are int, which read as 0 when the key
     * is missing.
     */
    @SerializedName("id")
    public String id;
    @SerializedName("day")
    public int day;
    @SerializedName("num")
    public String num;

}
