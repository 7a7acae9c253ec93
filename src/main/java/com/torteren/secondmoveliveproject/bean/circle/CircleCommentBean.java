/*
 * Holds one comment record filled by Gson from the key named on each field. It has no methods, and
 * unlike CircleBean and CircleDynamicBean it is not Serializable, so it cannot go through Java
 * serialization as it is.
 */
package com.torteren.secondmoveliveproject.bean.circle;

import com.google.gson.annotations.SerializedName;

public class CircleCommentBean {

    @SerializedName("id")
    public int id;
    /**
     * action has no note of its values; like every int here it reads 0 when the key is missing.
     */
    @SerializedName("action")
    public int action;
    @SerializedName("superId")
    public int superId;
    @SerializedName("parentId")
    public int parentId;
    @SerializedName("trendsId")
    public int trendsId;
    @SerializedName("content")
    public String content;
    @SerializedName("userId")
    public int userId;
    @SerializedName("laudCount")
    public int laudCount;//点赞数量
    @SerializedName("commentState")
    public int commentState;//评论状态
    @SerializedName("pic")
    public String pic;//评论人头像
    @SerializedName("nick")
    public String nick;//评论人昵称
    @SerializedName("sex")
    public int sex;//评论人性别 1 男 2女
    @SerializedName("image")
    public String image;//图片
    @SerializedName("createTime")
    public String createTime;//评论时间

    @SerializedName("commentNum")
    public int commentNum;//最外层使用  评论的总数
    @SerializedName("replyNick")
    public String replyNick;//回复昵称
    @SerializedName("replyNum")
    public int replyNum;//回复数量
    @SerializedName("stampCount")
    public int stampCount;//本人踩的数量 若踩的数量为0 显示 点赞的数量
}
