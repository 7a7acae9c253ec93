/*
 * Holds one circle post as parsed by Gson, covering text, media, payment state, counts and
 * location. The pay flags are split by media kind (isMoney, isMoneyvoice, isMoneyVideo,
 * isMoneyimage), and each is an int left at 0 when its key is missing. Being Serializable with
 * only primitive and String fields, an instance can be passed whole through Java serialization.
 */
package com.torteren.secondmoveliveproject.bean.circle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CircleDynamicBean implements Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("groupId")
    public int groupId;
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("trendsState")//圈子动态状态 1-正常 2-圈主或管理员禁言 3-圈群禁言'
    public int trendsState;
    @SerializedName("trendsLabel")
    public String trendsLabel;
    @SerializedName("image")
    public String image;
    @SerializedName("video")
    public String video;

    @SerializedName("isBuy")
    public int isBuy;//是否已购买  1.已购买  0否
    @SerializedName("buyUserNum")
    public int buyUserNum;//购买人数
    @SerializedName("moneyNum")
    public String moneyNum;//金额价格
    /**
     * A missing key leaves 0, which is neither of the two values listed for this flag, so a test
     * for 1 alone treats it as off.
     */
    @SerializedName("isMoney")
    public int isMoney;//"是否开启付费(已加入成员免费)  1=开启  2=不开启
    /**
     * buyMoneyNum is a String like moneyNum, so both amounts need parsing before they are compared
     * or added.
     */
    @SerializedName("buyMoneyNum")
    public String buyMoneyNum;
    @SerializedName("sex")
    public int sex;//发布人性别 1男 2 女
    @SerializedName("videoCover")
    public String videoCover;// 视频封面
    @SerializedName("videoTime")
    public int videoTime;//视频时长

    @SerializedName("isTop")
    public int isTop; //1是  0否

    @SerializedName("isEssence")
    public int isEssence;//1是  0否
    @SerializedName("topTime")
    public String topTime;

    @SerializedName("userId")
    public int userId;
    @SerializedName("nick")
    public String nick;
    @SerializedName("headImage")
    public String headImage;
    @SerializedName("role")
    public int role;
    @SerializedName("isJoin")
    public int isJoin;//是否已加入 1.已加入
    @SerializedName("laudCount")
    public int laudCount;//点赞数
    @SerializedName("commentNum")
    public int commentNum;//评论数
    @SerializedName("browseCount")
    public int browseCount;//浏览数
    @SerializedName("action")
    public int action;//是否已点赞 1是

    @SerializedName("tengxuncode")
    public String tengxuncode;//购买人群组
    /**
     * lon and lat are Strings that may be null or empty, and must be checked before converting
     * them to numbers.
     */
    @SerializedName("lon")
    public String lon;
    @SerializedName("lat")
    public String lat;
    @SerializedName("position")
    public String position;

    @SerializedName("isMoneyvoice")
    public int isMoneyvoice;//语音是否付费
    @SerializedName("voice")
    public String voice;
    @SerializedName("voiceTime")
    public int voiceTime;

    @SerializedName("isMoneyVideo")
    public int isMoneyVideo;//视频是否付费

    @SerializedName("isMoneyimage")
    public int isMoneyimage;
    @SerializedName("isMoneyimageNum")
    public int isMoneyimageNum;
    @SerializedName("multimediaType")
    public int multimediaType;

    @SerializedName("rejectReason")
    public String rejectReason;

}
