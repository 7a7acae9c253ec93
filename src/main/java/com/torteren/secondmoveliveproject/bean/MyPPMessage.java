/*
 * Maps a response envelope to public fields whose @SerializedName keys equal the Java names. data
 * holds a list of DataDTO records, each with from-user, to-user and gift strings plus an Integer
 * type.
 */
package com.torteren.secondmoveliveproject.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyPPMessage {

    /**
     * These are boxed Integers, so a missing key leaves them null, and unboxing null into an int
     * throws NullPointerException.
     */
    @SerializedName("code")
    public Integer code;
    @SerializedName("count")
    public Integer count;
    @SerializedName("data")
    public List<DataDTO> data;
    @SerializedName("error")
    public Integer error;

    public static class DataDTO {
        /**
         * diamond is a String, so numeric use requires parsing.
         */
        @SerializedName("diamond")
        public String diamond;
        @SerializedName("fromUserName")
        public String fromUserName;
        @SerializedName("fromUserPic")
        public String fromUserPic;
        @SerializedName("giftName")
        public String giftName;
        @SerializedName("giftPic")
        public String giftPic;
        @SerializedName("toUserName")
        public String toUserName;
        @SerializedName("toUserPic")
        public String toUserPic;
        @SerializedName("type")
        public Integer type;
    }
}
