/*
 * Holds one media record linked to a packet by packetsId, with Gson mapping each JSON key to the
 * property of the same name. Image, video and voice each have a string field plus bucket and key
 * values.
 */
package com.torteren.secondmoveliveproject.bean

import com.google.gson.annotations.SerializedName

/**
 * The bucket and key properties are typed Any, so Gson fills them with whatever JSON shape
 * arrives. Only videoTime and voiceTime default to 0, so Kotlin callers must pass every other
 * argument.
 */
data class RedPacketsMedia(
    @SerializedName("id")
    var id: String,
    @SerializedName("img")
    var img: String,
    @SerializedName("imgBucket")
    var imgBucket: Any,
    @SerializedName("imgKey")
    var imgKey: Any,
    @SerializedName("mediaType")
    var mediaType: Int,
    @SerializedName("packetsId")
    var packetsId: String,
    @SerializedName("sendUserId")
    var sendUserId: String,
    @SerializedName("state")
    var state: Int,
    @SerializedName("updateTime")
    var updateTime: String,
    @SerializedName("userId")
    var userId: String,
    @SerializedName("video")
    var video: String,
    @SerializedName("videoBucket")
    var videoBucket: Any,
    @SerializedName("videoKey")
    var videoKey: Any,
    @SerializedName("videoTime")
    var videoTime: Int = 0,
    @SerializedName("voice")
    var voice: String,
    @SerializedName("voiceBucket")
    var voiceBucket: Any,
    @SerializedName("voiceKey")
    var voiceKey: Any,
    @SerializedName("voiceTime")
    var voiceTime: Int = 0
)
