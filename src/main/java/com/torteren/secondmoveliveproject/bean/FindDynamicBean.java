/*
 * Holds one record of message text, a single image, an image list or a video cover, counters such
 * as commentnum and givenum, and the posting user's details, with each public field bound by
 * Gson's @SerializedName to a JSON key of the same spelling. There are no accessors or checks, and
 * keys missing from the JSON leave Java defaults, 0 or null.
 */
package com.torteren.secondmoveliveproject.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Unlike FamilyBean, this class does not implement Serializable.
 */
public class FindDynamicBean {
    /**
     * The annotation pins the JSON key, so renaming a Java field here does not change which key
     * fills it; editing the annotation string does.
     */
    @SerializedName("city")
    public String city;
    @SerializedName("commentnum")
    public int commentnum;
    @SerializedName("createtime")
    public String createtime;
    @SerializedName("definition")
    public String definition;
    @SerializedName("dzstate")
    public int dzstate;
    @SerializedName("fabuTime")
    public String fabuTime;
    @SerializedName("givenum")
    public int givenum;
    @SerializedName("guanzhuState")
    public int guanzhuState;
    @SerializedName("id")
    public int id;
    @SerializedName("image")
    public String image;
    /**
     * imageList and image are filled independently from separate keys; either can be null while
     * the other is set.
     */
    @SerializedName("imageList")
    public List<String> imageList;
    @SerializedName("imageType")
    public int imageType;
    @SerializedName("isBeckoning")
    public int isBeckoning;
    @SerializedName("isJoin")
    public int isJoin;
    @SerializedName("isReal")
    public int isReal;
    @SerializedName("isTop")
    public int isTop;
    @SerializedName("isVip")
    public int isVip;
    @SerializedName("lat")
    public String lat;
    @SerializedName("lon")
    public String lon;
    @SerializedName("medal")
    public String medal;
    @SerializedName("message")
    public String message;
    @SerializedName("nick")
    public String nick;
    @SerializedName("onlinestatus")
    public int onlinestatus;
    @SerializedName("pic")
    public String pic;
    @SerializedName("seconds")
    public int seconds;
    @SerializedName("sex")
    public int sex;
    @SerializedName("status")
    public int status;
    @SerializedName("tengxuncode")
    public int tengxuncode;
    @SerializedName("toushi")
    public String toushi;
    @SerializedName("type")
    public int type;
    @SerializedName("userid")
    public int userid;
    @SerializedName("videoCover")
    public String videoCover;

}
