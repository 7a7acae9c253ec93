/*
 * Carries one red packet's details as parsed by Gson, with its receipt entries held as
 * RedPackUserInfoBean items. Serializable lets an instance be passed in serialized form, but that
 * only succeeds when every held value, including each list item, is Serializable too.
 */
package com.torteren.secondmoveliveproject.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * The Any-typed fields groupId, redPacketsMediaList and updateTime take whatever Gson builds for
 * untyped JSON (a map, list, string, Double or null), so check the type before casting.
 */
data class RedPackInfoBean(
    @SerializedName("content")
    var content: String,
    @SerializedName("createTime")
    var createTime: String,
    @SerializedName("dddNum")
    var dddNum: Int,
    @SerializedName("groupId")
    var groupId: Any,
    @SerializedName("id")
    var id: String,
    @SerializedName("isGet")
    var isGet: Int,
    @SerializedName("nick")
    var nick: String,
    @SerializedName("num")
    var num: Int,
    @SerializedName("packetsType")
    var packetsType: Int,
    @SerializedName("playType")
    var playType: Int,
    @SerializedName("price")
    var price: Int,
    @SerializedName("receiveNum")
    var receiveNum: Int,
    @SerializedName("receivePrice")
    var receivePrice: Int,
    @SerializedName("redPacketsDetails")
    var redPacketsDetails: ArrayList<RedPackUserInfoBean>,
    @SerializedName("redPacketsMediaList")
    var redPacketsMediaList: Any,
    @SerializedName("redState")
    var redState: Int,
    @SerializedName("updateTime")
    var updateTime: Any,
    @SerializedName("userId")
    var userId: String,
    @SerializedName("userheads")
    var userheads: String
) : Serializable {

}
