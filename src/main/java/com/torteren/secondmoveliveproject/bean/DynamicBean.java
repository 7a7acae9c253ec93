/*
 * Holds one flat record type whose field groups cover a feed post with images, video and voice,
 * plus red packets, activity sign-up, chat and system messages, card coupons and real-name images.
 * Most fields are private, and their getter and setter pair stores or returns the value unchanged
 * with no checks. wealthOrCharm, wealthHide, definition and isTop are public and are used
 * directly. Fields never set keep Java defaults: int fields read 0, and String and List fields
 * read null. The class is Serializable, and redPacketsDetails nests further records of this same
 * type.
 */
package com.torteren.secondmoveliveproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：动态实体
 */
public class DynamicBean implements Serializable{
    /**
     * An unset sex reads 0, which its stated code maps to female, so a missing value cannot be
     * told apart from a real one.
     */
    private int age;                     //年龄
    private int sex;                     //性别   1为男   0为女
    private String content;              //动态文字内容
    /**
     * attention is a plain boolean, stored apart from the three-valued action code below; nothing
     * in this class keeps the two in step.
     */
    private boolean attention;           //是否被关注  true为关注  false为未关注
    private String pic;                  //用户头像
    private String nick;                 //用户昵称
    private String distance;             //距离
    /**
     * Uses the same four codes as multimediaType, but the two are separate fields and are set
     * independently.
     */
    private int trendsType;              //动态类型  1为前三张动态 2为视频 3为语音 4为视频语音
    private int commentNum;              //评论数
    /**
     * id is noted as the user id, while userId below is a separate field; each getter returns only
     * its own field, so a caller must read whichever one its payload fills.
     */
    private String id;                   //用户id
    private String trendsId;             //朋友圈Id
    /**
     * image1 to image4 are four independent strings rather than a list. A slot that is never set
     * reads null.
     */
    private String image1;               //第一张图片
    private String image2;               //第二张图片
    private String image3;               //第三张图片
    private String image4;               //第四张图片
    private String video;                //视频
    private String voice;                //语音
    private String site;                 //地址
    /**
     * browseCount and laudCount are ints, but stampCount is a String, so a caller must parse it
     * before doing arithmetic.
     */
    private int browseCount;             //浏览数
    private int laudCount;               //赞数
    private String stampCount;           //踩数
    /**
     * Times are kept as raw Strings here; no date parsing or formatting happens in this class.
     */
    private String createTime;           //创建时间
    private String userId;
    /**
     * An unset action reads 0, which is none of the three listed codes.
     */
    private int action;      //是否有关注  1为未关注  2为已关注 3为闺蜜
    /**
     * An unset isAuth2 reads 0, which matches neither 1 nor -1, so a test for -1 alone does not
     * catch a missing value.
     */
    private int isAuth2;     //是否验证2  1已验证  -1未验证
    private String userheads;   //用户头像组成
    private String groupName;

    /**
     * 语音时间
     */
    private int multimediaTime;

    /**
     * 朋友圈类型：1为前三张图片 2为前三张动态+视频 3为前三张动态+语音 4为前三张动态+视频+语音
     */
    private int multimediaType;

    /**
     * 我的动态需要的类型
     */
    private String myType;

    //活动的id
    private String groupId;

    //商家分享的天数
    private int num;
    /**
     * packetsType, count and parentId have no value codes stated here; their accessors only store
     * and return them.
     */
    private int packetsType;
    private int count;
    private String parentId;

    /**
     * 转发内容
     */
    private String replyNick;

    /**
     * 转发个数
     */
    private int replyNum;

    /**
     * num holds a count of days as an int; 0 is returned until it is set.
     */
    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getPacketsType() {
        return packetsType;
    }

    public void setPacketsType(int packetsType) {
        this.packetsType = packetsType;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }


    /**
     * parentId is a String and is returned as stored, null if never set.
     */
    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getReplyNick() {
        return replyNick;
    }

    public void setReplyNick(String replyNick) {
        this.replyNick = replyNick;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }



    /**
     * img is a separate field from image, image1 and pic; each accessor touches only its own
     * field.
     */
    private String img;

    private String province;
    private String city;

    /**
     * An unset isEnroll reads 0, the code for not signed up.
     */
    private int    isEnroll; // 是否报名（1是，0否，2已报名）
    private String packetId;    //红包id
    /**
     * receiveNum and receivePrice are plain ints with no range check; negative values are stored
     * as given.
     */
    private int receiveNum; //领取完成个数
    private int receivePrice;
    /**
     * Nests records of this same class. Because the class is Serializable, serializing a bean also
     * writes this list, which then needs a Serializable List implementation.
     */
    private List<DynamicBean> redPacketsDetails; //领取列表
    private String updateTime;//领取时间

    /**
     * An unset redState reads 0, the same value as the code for all taken.
     */
    private int redState; //判断红包接受状态 0为被抢完  1为直接抢 2为已抢
    private int price;     //红包金额
    /**
     * Public with no accessor, so callers read and write it directly.
     */
    public int wealthOrCharm;    //财富魅力值    1为财富值  2为魅力值
    /**
     * Public like wealthOrCharm; no value code is stated for it.
     */
    public int wealthHide;
    /**
     * scoreLv is private and reached only through its accessor pair, unlike the two public fields
     * above it.
     */
    private int scoreLv;   //财富魅力等级

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getIsEnroll() {
        return isEnroll;
    }

    public void setIsEnroll(int isEnroll) {
        this.isEnroll = isEnroll;
    }

    public int getReceiveNum() {
        return receiveNum;
    }

    public void setReceiveNum(int receiveNum) {
        this.receiveNum = receiveNum;
    }

    public int getReceivePrice() {
        return receivePrice;
    }

    public void setReceivePrice(int receivePrice) {
        this.receivePrice = receivePrice;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show in this
     * bean.
     */
    public List<DynamicBean> getRedPacketsDetails() {
        return redPacketsDetails;
    }

    /**
     * Keeps the caller's list reference rather than copying it; later edits to that list change
     * this bean too.
     */
    public void setRedPacketsDetails(List<DynamicBean> redPacketsDetails) {
        this.redPacketsDetails = redPacketsDetails;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getRedState() {
        return redState;
    }

    public void setRedState(int redState) {
        this.redState = redState;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * articleType is declared further down; Java lets methods use a field declared later in the
     * class.
     */
    public String getArticleType() {
        return articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    private String articleType;    //文章类型
    private String headline;    //标题
    private String describe;    //描述

    /**
     * carBrandImg is stored separately from cardImg and img, despite the similar names.
     */
    private String carBrandImg;    //车品牌图标

    public String getCarBrandImg() {
        return carBrandImg;
    }

    public void setCarBrandImg(String carBrandImg) {
        this.carBrandImg = carBrandImg;
    }

    /**
     * voiceBucket is separate from voice and cardVoice; setting one leaves the others untouched.
     */
    private String voiceBucket;
    private String name;   //职业
    private String image;//社区头像
    /**
     * An unset isOnline reads 0, which the code maps to offline.
     */
    private int isOnline;   //是否在线  0为离线  1为在线
    private String headImage1;  //缩略大图
    private String headImage2;   //缩略小图

    /**
     * label is a single String; no splitting into several tags happens here.
     */
    private String label;  //标签

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public String getHeadImage1() {
        return headImage1;
    }

    public void setHeadImage1(String headImage1) {
        this.headImage1 = headImage1;
    }

    public String getHeadImage2() {
        return headImage2;
    }

    public void setHeadImage2(String headImage2) {
        this.headImage2 = headImage2;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getVoiceBucket() {
        return voiceBucket;
    }

    public void setVoiceBucket(String voiceBucket) {
        this.voiceBucket = voiceBucket;
    }

    //新聊天页面

    private String trendId;

    public int getScoreLv() {
        return scoreLv;
    }

    public void setScoreLv(int scoreLv) {
        this.scoreLv = scoreLv;
    }

    private String msgContent;
    private String otherId;     //好友id  3,7,15,22
    private String otherHead;   //好友头像  4,8,16,23
    /**
     * otherAge is a String while age is an int, so convert before comparing the two.
     */
    private String otherAge;    //好友年龄  5,9,17,24
    private int otherSex;       //好友性别  6,10,18,25
    /**
     * An unset msgType reads 0, which is neither listed code.
     */
    private int msgType;        //消息类型 2动态消息 3系统消息

    /**
     * trendId and trendsId are distinct fields with their own accessor pairs; setting one does not
     * set the other.
     */
    public String getTrendId() {
        return trendId;
    }

    public void setTrendId(String trendId) {
        this.trendId = trendId;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getOtherId() {
        return otherId;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public String getOtherHead() {
        return otherHead;
    }

    public void setOtherHead(String otherHead) {
        this.otherHead = otherHead;
    }

    public String getOtherAge() {
        return otherAge;
    }

    public void setOtherAge(String otherAge) {
        this.otherAge = otherAge;
    }

    public int getOtherSex() {
        return otherSex;
    }

    public void setOtherSex(int otherSex) {
        this.otherSex = otherSex;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    /**
     * 卡券
     */
    private String cardId;//卡券id
    /**
     * An unset isCoin reads 0, the code for not a coupon.
     */
    private int isCoin;// 是否优惠券（1是，0否）
    /**
     * coinNum is an int, while coinCount further down is a String; they are separate fields.
     */
    private int coinNum;// 优惠券数

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public int getIsCoin() {
        return isCoin;
    }

    public void setIsCoin(int isCoin) {
        this.isCoin = isCoin;
    }

    public int getCoinNum() {
        return coinNum;
    }

    public void setCoinNum(int coinNum) {
        this.coinNum = coinNum;
    }

    /**
     * 报名参加
     */
    private int isMe;    // 是否自己的活动（1是，0否）
    /**
     * enrollTimes is a plain int and is not checked against any limit here.
     */
    private int enrollTimes;    //已报名人数

    public int getIsMe() {
        return isMe;
    }

    public void setIsMe(int isMe) {
        this.isMe = isMe;
    }

    public int getEnrollTimes() {
        return enrollTimes;
    }

    public void setEnrollTimes(int enrollTimes) {
        this.enrollTimes = enrollTimes;
    }

    /**
     * 实名认证
     */
    private int image1IsMe;
    /**
     * image1IsMe to image4IsMe are four independent ints with no value codes stated; each accessor
     * only stores or returns its own field.
     */
    private int image2IsMe;
    private int image3IsMe;
    private int image4IsMe;

    public int getImage1IsMe() {
        return image1IsMe;
    }

    public void setImage1IsMe(int image1IsMe) {
        this.image1IsMe = image1IsMe;
    }

    public int getImage2IsMe() {
        return image2IsMe;
    }

    public void setImage2IsMe(int image2IsMe) {
        this.image2IsMe = image2IsMe;
    }

    public int getImage3IsMe() {
        return image3IsMe;
    }

    public void setImage3IsMe(int image3IsMe) {
        this.image3IsMe = image3IsMe;
    }

    public int getImage4IsMe() {
        return image4IsMe;
    }

    public void setImage4IsMe(int image4IsMe) {
        this.image4IsMe = image4IsMe;
    }

    /**
     * commontNum is a String and is distinct from the int commentNum; the two are never synced.
     */
    private String commontNum;

    //活动中心
    private String activityTime;        //活动截止时间

    /**
     * 系统消息
     */
    private String otherInfo; //系统消息内容
    private String otherNick;
    /**
     * The state codes are held as a String, so they must be compared as text such as "4", not as
     * the int 4.
     */
    private String otherInfoAuthState; //系统消息类型： 4图像审核 5实名认定 6聊车达人 7证件照审核



    /**
     * Returns the String as stored, null if no system message set it.
     */
    public String getOtherInfoAuthState() {
        return otherInfoAuthState;
    }

    public void setOtherInfoAuthState(String otherInfoAuthState) {
        this.otherInfoAuthState = otherInfoAuthState;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public String getCommontNum() {
        return commontNum;
    }

    public void setCommontNum(String commontNum) {
        this.commontNum = commontNum;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    public String getOtherNick() {
        return otherNick;
    }

    public void setOtherNick(String otherNick) {
        this.otherNick = otherNick;
    }

    /**
     *
     我的卡包模块
     */
    private String cardImg;  //卡券图标
    /**
     * definition is public with no accessor, so callers use the field directly.
     */
    public String definition;   //卡券编号
    /**
     * vipState and vipLv read 0 when unset, which lies outside both listed code ranges.
     */
    private int vipState;    //卡券优惠 1航哥尊享 2航虎尊享 3司高尊享
    private int vipLv;      //卡券等级  1初级 2中级  3高级  4顶级
    private String cardVoiceTime; //语音的时间
    private String cardVoice;   //语音的路径
    /**
     * coinCount is a String, unlike the int coinNum, so parse it before any arithmetic.
     */
    private String coinCount;  //优惠券计算
    private String cardSite;   //用户坐标

    /**
     * Public with no accessor; an unset isTop reads 0, the code for not pinned.
     */
    public int isTop;// 是否被置顶（1是，0否）


    public String getCardSite() {
        return cardSite;
    }

    public void setCardSite(String cardSite) {
        this.cardSite = cardSite;
    }

    public String getCardImg() {
        return cardImg;
    }

    public void setCardImg(String cardImg) {
        this.cardImg = cardImg;
    }

    public int getVipState() {
        return vipState;
    }

    public void setVipState(int vipState) {
        this.vipState = vipState;
    }

    public int getVipLv() {
        return vipLv;
    }

    public void setVipLv(int vipLv) {
        this.vipLv = vipLv;
    }

    public String getCardVoice() {
        return cardVoice;
    }

    public void setCardVoice(String cardVoice) {
        this.cardVoice = cardVoice;
    }

    public String getCardVoiceTime() {
        return cardVoiceTime;
    }

    public void setCardVoiceTime(String cardVoiceTime) {
        this.cardVoiceTime = cardVoiceTime;
    }

    public String getCoinCount() {
        return coinCount;
    }

    public void setCoinCount(String coinCount) {
        this.coinCount = coinCount;
    }

    /**
     * Returns userheads exactly as stored; no splitting or parsing happens here.
     */
    public String getUserheads() {
        return userheads;
    }

    public void setUserheads(String userheads) {
        this.userheads = userheads;
    }

    public String getTrendsId() {
        return trendsId;
    }

    public void setTrendsId(String trendsId) {
        this.trendsId = trendsId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Uses the is prefix for the boolean, so bean-style tools see this property as attention.
     */
    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public int getMultimediaType() {
        return multimediaType;
    }

    public void setMultimediaType(int multimediaType) {
        this.multimediaType = multimediaType;
    }

    public int getMultimediaTime() {
        return multimediaTime;
    }

    public void setMultimediaTime(int multimediaTime) {
        this.multimediaTime = multimediaTime;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getImage3() {
        return image3;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public String getImage4() {
        return image4;
    }

    public void setImage4(String image4) {
        this.image4 = image4;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(int browseCount) {
        this.browseCount = browseCount;
    }

    public int getLaudCount() {
        return laudCount;
    }

    public void setLaudCount(int laudCount) {
        this.laudCount = laudCount;
    }

    /**
     * Returns the down-count as a String, unlike the int counts beside it.
     */
    public String getStampCount() {
        return stampCount;
    }

    public void setStampCount(String stampCount) {
        this.stampCount = stampCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the raw int code; a caller must handle 0 when action was never set.
     */
    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getIsAuth2() {
        return isAuth2;
    }

    public void setIsAuth2(int isAuth2) {
        this.isAuth2 = isAuth2;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getTrendsType() {
        return trendsType;
    }

    public void setTrendsType(int trendsType) {
        this.trendsType = trendsType;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getPacketId() {
        return packetId;
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    /**
     * isGet is declared further down; the accessor works regardless of declaration order.
     */
    public int getIsGet() {
        return isGet;
    }

    public void setIsGet(int isGet) {
        this.isGet = isGet;
    }

    public String getMyType() {
        return myType;
    }

    public void setMyType(String myType) {
        this.myType = myType;
    }

    /**
     * An unset isGet reads 0, the code for not claimed.
     */
    private int isGet;    //是否领取（1是，0否）

    //最新动态搜索所需
    private String likeType;//搜索类容

    /**
     * likeType holds search text as given; no trimming or case folding happens here.
     */
    public String getLikeType() {
        return likeType;
    }

    public void setLikeType(String likeType) {
        this.likeType = likeType;
    }

    /**
     * makeFiendSkill is a single String, stored and returned without change.
     */
    private String makeFiendSkill;//技能标签

    public String getMakeFiendSkill() {
        return makeFiendSkill;
    }

    public void setMakeFiendSkill(String makeFiendSkill) {
        this.makeFiendSkill = makeFiendSkill;
    }
}
