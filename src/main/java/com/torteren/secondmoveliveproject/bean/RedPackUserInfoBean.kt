/*
 * Maps one user's red-packet record from JSON through Gson, and because it is Serializable it can
 * travel in a Bundle or an Intent extra.
 */
package com.torteren.secondmoveliveproject.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization of this class works because every property is a String or an Int, and both
 * are serializable.
 */
data class RedPackUserInfoBean(
    @SerializedName("createTime")
    var createTime: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("money")
    var money: Int,
    @SerializedName("nick")
    var nick: String,
    @SerializedName("packetId")
    var packetId: Int,
    @SerializedName("packetType")
    var packetType: Int,
    @SerializedName("price")
    var price: Int,
    @SerializedName("sex")
    var sex: Int,
    @SerializedName("userId")
    var userId: Int,
    @SerializedName("userheads")
    var userheads: String
) : Serializable
