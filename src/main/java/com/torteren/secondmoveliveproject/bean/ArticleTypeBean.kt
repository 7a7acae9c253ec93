/*
 * Gson model of one article type, holding its name, numeric id and image.
 */
package com.torteren.secondmoveliveproject.bean

import com.google.gson.annotations.SerializedName

data class ArticleTypeBean(
    // 文章类型
    @SerializedName("articleType")
    var articleType: String,
    // 文章类型  ID
    @SerializedName("id")
    var id: Long,
    @SerializedName("img")
    var img: String
)
