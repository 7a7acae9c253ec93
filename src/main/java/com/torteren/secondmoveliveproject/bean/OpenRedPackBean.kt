/*
 * Gson maps the JSON object for an opened red packet onto these properties by the SerializedName
 * keys, each identical to its property name.
 */
package com.torteren.secondmoveliveproject.bean

import com.google.gson.annotations.SerializedName

data class OpenRedPackBean(
    @SerializedName("createTime")
    var createTime: String,
    @SerializedName("money")
    var money: String,
    @SerializedName("packetId")
    var packetId: Int,
    @SerializedName("packetType")
    var packetType: Int,
    @SerializedName("price")
    var price: Int,
    @SerializedName("userId")
    var userId: Int
)
