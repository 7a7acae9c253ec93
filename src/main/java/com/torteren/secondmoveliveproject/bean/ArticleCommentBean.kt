package com.torteren.secondmoveliveproject.bean

import com.google.gson.annotations.SerializedName

//文章评论的bean
data class ArticleCommentBean(
    @SerializedName("action")
    var action: Int=0,
    @SerializedName("age")
    var age: Int=0,
    @SerializedName("articleId")
    var articleId: String="",
    @SerializedName("commentNum")
    var commentNum: Int=0,
    @SerializedName("commentState")
    var commentState: Int=0,
    @SerializedName("content")
    var content: String="",
    @SerializedName("createTime")
    var createTime: String="",
    @SerializedName("definition")
    var definition: String="",
    @SerializedName("id")
    var id: String="",
    @SerializedName("laudCount")
    var laudCount: Int=0,
    @SerializedName("nick")
    var nick: String="",
    @SerializedName("parentId")
    var parentId: String="0",
    @SerializedName("replyNick")
    var replyNick: String="",
    @SerializedName("replyNum")
    var replyNum: Int=0,
    @SerializedName("sex")
    var sex: Int=0,
    @SerializedName("stampCount")
    var stampCount: Int=0,
    @SerializedName("superId")
    var superId: String="0",
    @SerializedName("userId")
    var userId: String="",
    @SerializedName("pic")
    var userheads: String="",
    @SerializedName("wealthHide")
    var wealthHide: Int=0,
    @SerializedName("wealthOrCharm")
    var wealthOrCharm: Int=0,
    @SerializedName("vipState")
    var vipState: Int=0,
)
