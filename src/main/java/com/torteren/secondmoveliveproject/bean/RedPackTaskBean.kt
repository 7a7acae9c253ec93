/*
 * Holds one red-packet task record built by Gson from JSON, with each property bound to its JSON
 * key by @SerializedName, so renaming a Kotlin property leaves the mapping intact.
 */
package com.torteren.secondmoveliveproject.bean

import com.google.gson.annotations.SerializedName

/**
 * Any-typed properties take whatever the JSON holds: Gson gives a Double for numbers, a String, a
 * LinkedTreeMap for objects or a list for arrays, so readers must check the type.
 */
data class RedPackTaskBean(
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
    var isGet: Any,
    @SerializedName("nick")
    var nick: Any,
    @SerializedName("num")
    var num: Int,
    @SerializedName("packetsType")
    var packetsType: Any,
    @SerializedName("playType")
    var playType: Int,
    @SerializedName("price")
    var price: Int,
    @SerializedName("receiveNum")
    var receiveNum: Int,
    @SerializedName("receivePrice")
    var receivePrice: Int,
    @SerializedName("redPacketsDetails")
    var redPacketsDetails: Any,
    @SerializedName("redPacketsMediaList")
    var redPacketsMediaList: List<RedPacketsMedia>,
    @SerializedName("redState")
    var redState: Int,
    @SerializedName("updateTime")
    var updateTime: Any,
    @SerializedName("userId")
    var userId: String,
    @SerializedName("money")
    var money: String,
    @SerializedName("userheads")
    var userheads: Any
)
