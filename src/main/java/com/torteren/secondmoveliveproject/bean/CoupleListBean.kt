package com.torteren.secondmoveliveproject.bean

import com.google.gson.annotations.SerializedName

//情侣空间出现的
data class CoupleListBean(
    @SerializedName("createTime")
    var createTime: String,
    @SerializedName("id")
    var id: String,
    @SerializedName("integral")
    var integral: Int,
    @SerializedName("nick")
    var nick: String,
    @SerializedName("onlinestatus")
    var onlinestatus: Int,
    @SerializedName("pic")
    var pic: String,
    @SerializedName("sex")
    var sex: Int
)
