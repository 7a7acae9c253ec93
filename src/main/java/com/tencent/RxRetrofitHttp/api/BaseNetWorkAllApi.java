/*
 * Gathers the app's server addresses into one class of public static String fields, with no
 * methods. It holds a root address, a few complete document addresses on separate hosts, and a
 * long list of endpoint paths that calling code must join to a base before making a request. Only
 * BASE_H5_URL and APP_YaoQingRegister are built from baseUrlIP, and that concatenation runs once,
 * in declaration order, when the class is first initialized. No field is final, so any code may
 * overwrite one at runtime, and a derived value keeps whatever baseUrlIP held at initialization.
 * Relative paths appear in two forms, with and without a leading slash, mixed throughout the
 * class.
 */
package com.tencent.RxRetrofitHttp.api;

/**
 * The class has only static fields and the implicit default constructor, so nothing here needs an
 * instance and every read goes through the class name. Because the fields are mutable statics, a
 * value written from any part of the app is what every later reader in the same process sees,
 * until something writes it again.
 */
public class BaseNetWorkAllApi {
    /**
     * Root address, ending in a slash. If a path written without a leading slash, such as
     * "app/login/login", is appended to it by plain concatenation, the result is the root plus
     * "app/login/login" with exactly one separator between them. This field can be replaced after
     * startup, but the two fields built from it in this class already hold their joined strings
     * and do not change with it.
     */
    public static String baseUrlIP = "http://api.example-app.example/";//正式

    //获取动态地址的接口
    public static String first_url = "app/setup/getApiUrl";
    /**
     * Evaluated once during static initialization. It runs after baseUrlIP because static fields
     * initialize in textual order. Moving this line above baseUrlIP would make the simple-name use
     * an illegal forward reference, which Java rejects at compile time. The result is the root
     * followed by "fqx/index.html/", and the trailing slash lets a further segment be appended
     * directly. If baseUrlIP is reassigned later, this field still holds the string built from the
     * old root unless it is reassigned as well.
     */
    public static String BASE_H5_URL = baseUrlIP + "fqx/index.html/";
    /**
     * Unlike the endpoint paths, this value and the three agreement addresses below are complete
     * string literals on their own hosts. None of them is joined to baseUrlIP, so changing the
     * root leaves them exactly as written.
     */
    public static String HTML_RECHAGER = "http://www.example-app.example/chongzhixieyi.txt";//充值协议
    /**
     * Fixed-address privacy document. APP_yinsixieyi further down carries the same label but is a
     * relative path under app/setup. Privacy text can therefore come from two different sources,
     * so check which field a screen reads before changing either one.
     */
    public static String HTML_PRIVACY_AGREEMENT = "http://h5.example-app.example/duomiprivacy.html";  //隐私协议
    /**
     * Fixed-address user agreement, separate from the relative path APP_yonghuxieyi that carries
     * the same label. The same two-source rule applies as for the privacy document above.
     */
    public static String HTML_USER_AGREEMENT = "http://h5.example-app.example/duomiuser.html";  //用户协议
    /**
     * Member agreement on a host that differs from the other three document addresses. It is a
     * standalone literal, so moving it never touches the others.
     */
    public static String HTML_VIP_AGREEMENT = "http://vip.example-app.example/vip.html";  //会员协议

    //收藏
    public static String APP_COLLECTION_GET = "app/collection/get";  //获取收藏列表
    /**
     * Relative path with no leading slash. Joined to the root, it reads as the root plus
     * "app/collection/saveOrUpdate". Because one fixed path serves both saving and cancelling, the
     * path itself cannot say which action is meant; that choice has to travel elsewhere in the
     * request.
     */
    public static String APP_COLLECTION_UPDATE = "app/collection/saveOrUpdate";  //收藏取消收藏
    //隐藏地区
    public static String APP_AREA_UPDATE = "app/user/userSetting/hiddenArea/update";  //隐藏地区设置
    //权限
    public static String APP_USERSETTING_GET = "app/user/userSetting/get";  //获取权限
    //动态提示
    public static String APP_DYNAMICBADGE = "app/dynamic/dynamicBadge";

    /**
     * A relative path under app/setup, the same segment used by first_url and by the
     * agreement-text lookups such as APP_yinsixieyi and APP_AUTHAGREEMENT. Like them, it has no
     * leading slash.
     */
    public static String APP_WMAGREEMENT = "app/setup/wmAgreement";

    //动态提醒
    public static String APP_DYNAMICALERT = "app/dongtai/dynamicAlert";

    //关注列表 粉丝列表
    public static String APP_FRIENDS_LIST = "appguanzhuandfensi/friends";

    //附近人 推荐列表
    public static String APP_RECOMMENTLIST = "appfujinren/recommentList";

    /**
     * Shares the "appfujinren/" prefix with APP_RECOMMENTLIST and APP_appfujinren_list. This group
     * has no "app/" segment, so a search or bulk edit keyed on the "app/" prefix would pass over
     * these entries.
     */
    public static String APP_VIDEO_LIST = "appfujinren/videoUserList";

    //注册
    public static String APP_YaoQingRegister = baseUrlIP + "register/downloadPageM.html?inviteCode=";//填写邀请码时使用
    //注册
    public static String APP_Register = "app/zhuce/zhuce";

    //获取验证码
    public static String APP_vercode = "app/zhuce/vercode";
    //重新获取验证码
    public static String APP_GetCode = "app/zhuce/sendCode";
    //绑定手机号
    public static String APP_BIND_MOBILE = "app/user/setMobileNum";
    //绑定微信
    public static String APP_BIND_WECHAT = "app/user/setweChatNum";

    //设置微信号和手机号是否可查看
    public static String APP_SHOW_MOBILE_RULE = "app/user/updateIsLookMobile";

    //隐私协议
    public static String APP_yinsixieyi = "app/setup/yinsixieyi";
    //用户协议
    public static String APP_yonghuxieyi = "app/setup/yonghuxieyi";
    //登陆
    public static String APP_login = "app/login/login";
    //找回密码
    public static String APP_zhaohui_pass = "app/user/zhaohui";
    //修改密码
    public static String APP_user_xiugai = "app/user/xiugai";
    //消息界面
    public static String APP_getMessage = "app/usermessage/getMessage";
    /**
     * A relative path in the app/geren group, alongside profile edits such as APP_uppic, APP_upsex
     * and APP_upnick. It is written without a leading slash, like its neighbours.
     */
    public static String APP_UPDATE_SM = "app/geren/updefinition";
    //修改头像
    public static String APP_uppic = "app/geren/uppic";
    //修改图片
    public static String APP_UPPIC_NEW = "app/geren/uppicByUrl";
    //修改性别
    public static String APP_upsex = "app/geren/upsex";
    //修改生日
    public static String APP_upbirthday = "app/geren/upbirthday";
    //修改家乡信息（保存家乡信息）
    public static String APP_saveaddress = "app/geren/saveaddress";
    //获取家乡信息
    public static String APP_sslist = "app/geren/sslist";
    //获取全国地区列表
    public static String APP_SEARCH_CITH_LIST = "app/geren/sslistIndex";
    //修改形象
    public static String APP_upxingxiang = "app/geren/upxingxiang";
    //删除形象图片
    public static String APP_delxxpic = "app/geren/delxxpic";
    //修改昵称
    public static String APP_upnick = "app/geren/upnick";
    //修改签名
    public static String APP_upmysign = "app/geren/upmysign";
    //获取个人信息
    public static String APP_getUinfo = "app/user/getUinfo";
    //个人认证资料编辑
    public static String APP_renzheng_save = "app/renzheng/save";
    //获取用户实名认证资料
    public static String APP_renzheng_getShiming = "app/renzheng/getShiming";
    //获取用户认证视频信息（认证）
    public static String APP_renzheng_getShipin = "app/renzheng/getShipin";
    //实名认证
    public static String APP_realNameAuth = "app/auth/realNameAuth";

    //获取所有爵位等级信息
    public static String APP_nobility_list = "app/nobility/list";
    //添加动态
    @Deprecated
    public static String APP_addDongtai = "app/dongtai/addDongtai";//旧版
    //动态发布-新版
    public static String APP_ADDDONGTAI_NEW = "app/dongtai/addDongtaiNew";
    //动态发布-新版(包含商品属性)
    public static String APP_DYNAMIC_NEW = "app/dongtai/addDynamicNew";
    //广场列表
    public static String APP_dynamic_list = "app/dynamic/list";

    /**
     * Under app/dynamic, next to APP_dynamic_list and APP_DYNAMIC_FOCUS_LIST. It is a separate
     * path from the plain square list, so changing one leaves the other unaffected.
     */
    public static String APP_CLASS_DYNAMIC_LIST = "app/dynamic/listByDefinition";
    //关注的人的动态列表
    public static String APP_DYNAMIC_FOCUS_LIST = "app/dynamic/followList";
    //动态点赞与取消点赞
    public static String APP_updateDongtaiLike = "app/dongtai/updateDongtaiLike";
    //动态置顶
    public static String APP_DYNAMIC_TOP = "app/user/setIsTop";
    //查看用户信息
    public static String APP_lookTinfo = "app/user/lookTinfo";
    //动态列表
    public static String APP_getTdongtai = "app/user/getTdongtai";
    //获取动态详情
    public static String APP_getDongtaiDetail = "app/dongtai/getDongtaiDetail";
    //评论列表
    public static String APP_getDpinglunList = "app/dongtai/getDpinglunList";
    //动态评论
    public static String APP_dynamicallyComment = "app/dongtai/dynamicallyComment";
    //对评论回复评论
    public static String APP_replyToComments = "app/dongtai/replyToComments";
    //查看评论回复列表
    public static String APP_getDhuifuList = "app/dongtai/getDhuifuList";
    //二级评论点赞
    public static String APP_updatePinglunLike = "app/dongtai/updatePinglunLike";
    //删除评论
    public static String APP_DEL_COMMENT = "app/dongtai/deldtpl";
    //关注
    public static String APP_appguanzhuandfensi = "appguanzhuandfensi/guanzhu";

    //附近人
    public static String APP_appfujinren_list = "appfujinren/list";
    //上传位置
    public static String APP_updateWeiZhi = "app/user/updateWeiZhi";
    //关注列表
    public static String APP_guanzhulist = "appguanzhuandfensi/guanzhulist";
    //用户推荐
    public static String mj_recommend = "app/minGroup/userRecommend";
    //粉丝列表
    public static String APP_fensilsit = "appguanzhuandfensi/fensilsit";
    //仓库
    public static String APP_getMeKnapsack = "app/giftnum/getMeKnapsack";
    //get user's pendant
    public static String APP_getHeadwear = "app/shop/getHeadwear";
    //get user's car
    public static String APP_getMounts = "app/shop/getMounts";
    //获取已购饰品列表
    public static String APP_getMyHeadwear = "app/shop/getMyHeadwear";

    //签到
    public static String APP_qiandao = "apptask/qiandao";
    //任务列表
    public static String APP_tasklist = "apptask/tasklist";
    //领取
    public static String APP_lingqu = "apptask/lingqu";
    //钱包列表
    public static String APP_wallet_list = "app/wallet/list";

    //用户拉黑拉入黑名单
    public static String APP_applaheit_userlahei = "applahei/userlahei";
    //拉黑列表
    public static String APP_applaheit_userlist = "applahei/userlist";
    //用户备注
    public static String APP_REMARK = "appguanzhuandfensi/beizhu";
    //团队
    public static String APP_tuandui = "app/yaoqing/tuandui";
    //邀请
    public static String APP_yaoqing = "app/yaoqing/yaoqing";
    //绑定支付宝
    public static String APP_savezhifu = "app/geren/savezhifu";
    //意见反馈列表
    public static String APP_appshezhi_yijian = "appshezhi/yijian";
    //礼物列表
    public static String APP_appshezhi_liwu = "appshezhi/liwu";
    //设置界面附近人隐私设置
    public static String APP_appshezhi_fujin = "appshezhi/fujin";
    //动态删除
    public static String APP_delDongtai = "app/dongtai/delDongtai";
    //系统消息分页
    public static String APP_appsystem = "appsystem/xiaoxi";
    //广告banner获取
    public static String APP_getBanner = "app/banner/getBanner";
    //消息列表
    public static String APP_message_list = "app/message/list";
    //游玩sp
    public static String APP_home_splist = "app/home/splist";
    //情感专家
    public static String APP_home_getEmotionExpert = "app/home/getEmotionExpert";
    //获取充值列表
    public static String APP_getRechargeAmountList = "app/chongzhi/getRechargeAmountList";
    //钻石提现
    public static String APP_cashMoney = "app/cashwithdrawal/cashMoney";
    //申诉理由
    public static String APP_addFeedback = "app/feedback/addFeedback";
    //获取申诉理由
    public static String APP_addFeedback_list = "app/feedback/list";
    //联系我们
    public static String APP_lianxiwomen = "appshezhi/lianxiwomen";
    //帮助方法列表
    public static String APP_helplist = "appshezhi/helpList";
    //绑定视频认证
    public static String APP_saveshipin = "app/renzheng/saveshipin";
    //检測更新
    public static String APP_appversion = "appversion/banben";
    //删除房间背景图
    public static String APP_delroomimg = "app/room/delroomimg";
    //语音房背景图列表
    public static String APP_getYuyinRoomImgList = "app/room/getYuyinRoomImgList";
    //上传房间背景图
    public static String APP_uproombj = "app/room/uproombj";
    //首页获取直播分类
    public static String APP_getRoomAllCat = "app/home/getRoomAllCat";
    //开播
    public static String APP_startLiveBroadcast = "app/room/startLiveBroadcast";
    //分类进入直播间列表
    public static String APP_getRoomByCat = "app/home/getRoomByCat";
    //获取腾讯UserSig
    public static String APP_getUserSig = "app/tx/getUserSig";
    //财富记录
    public static String APP_chongzhi_caifulist = "app/mingxi/caifulist";
    //礼物列表
    public static String APP_chongzhi_liwulist = "app/mingxi/liwulist";
    //砖石记录
    public static String APP_zuanshilistt = "app/mingxi/zuanshilist";
    //金币记录
    public static String APP_jinbilist = "app/mingxi/jinbilist";
    //魅力记录
    public static String APP_meililist = "app/mingxi/meililist";
    //进入直播间
    public static String APP_getRoomDetail = "app/room/getRoomDetail";
    //收藏房间
    public static String APP_updateRoomCollect = "app/room/updateRoomCollect";
    //修改房间图片
    public static String APP_uproomimg = "app/room/uproomimg";
    //修改房间名称
    public static String APP_uproomname = "app/room/uproomname";
    //房间公告
    public static String APP_gonggao = "app/roomkauiguan/gonggao";
    //房间密码
    public static String APP_roompass = "app/roomkauiguan/roompass";
    //房间赠送礼物通知
    public static String APP_roomkauiguan_liwu = "app/roomkauiguan/liwu";
    //房间提示
    public static String APP_roomkauiguan_tishi = "app/roomkauiguan/tishi";
    //修改房间背景
    public static String APP_uproombeijing = "app/room/uproombeijing";
    //修改房间类型
    public static String APP_uproomtype = "app/room/uproomtype";
    //根据腾讯ID查看用户信息
    public static String APP_txCodelookTinfo = "app/user/txCodelookTinfo";
    //腾讯IM创建房间
    public static String APP_tencentCreateRoom = "app/tx/tencentCreateRoom";
    //礼物赠送
    public static String APP_giftnum_gift = "app/giftnum/gift";
    //背包送礼调用
    public static String APP_giftnum_giftnum = "app/giftnum/giftnum";
    //礼物送礼记录列表
    public static String APP_giftnum_roomsl = "app/songli/roomsl";
    //加入粉丝团
    public static String APP_joinTheFanClub = "app/room/joinTheFanClub";
    //粉丝团贡献列表
    public static String APP_appfensituan = "appfensituan/list";
    //查询当前直播间在线的人
    public static String APP_getAListOfRoomMembers = "app/tx/getAListOfRoomMembers";
    ///获取房间管理员列表
    public static String APP_getTheListOfRoomManagers = "app/room/getTheListOfRoomManagers";
    //添加房间管理员
    public static String APP_addRoomAdministrator = "app/room/addRoomAdministrator";
    //删除房间管理员
    public static String APP_removeRoomManager = "app/room/removeRoomManager";
    //房间内踢人
    public static String APP_roomlahei = "applahei/roomlahei";
    ///获取房间黑名单列表
    public static String APP_roomlist = "applahei/roomlist";
    //取消房间拉黑
    public static String APP_qxroomlahei = "applahei/qxroomlahei";
    //取消用户拉黑
    public static String APP_qxuserlahei = "applahei/qxuserlahei";
    //修改腾讯用户资料
    public static String APP_updateTencentProfileField = "app/tx/updateTencentProfileField";
    //获取房间在线人数
    public static String APP_getOnlineNumberOfRoom = "app/tx/getOnlineNumberOfRoom";
    //1v1送礼
    public static String APP_1v1songli = "app/songli/songli";
    //获取送礼后可抢列表
    public static String APP_getTgiftQiang = "app/user/getTgiftQiang";
    //购买坐骑或头饰
    public static String APP_buyMountsOrHeadwear = "app/shop/buyMountsOrHeadwear";
    //设置默认装扮
    public static String APP_dressupDefault = "app/shop/dressupDefault";
    //一对一视频
    public static String APP_yiduiyishipin = "app/yiduiyishipin/action";
    //视频匹配中修改开关状态用于去电
    public static String APP_whetherToMatchInTheVideo = "app/yiduiyishipin/whetherToMatchInTheVideo";
    //编辑体重
    public static String APP_uptizhong = "app/geren/uptizhong";
    //编辑身高
    public static String APP_upshengao = "app/geren/upshengao";
    //获取标签
    public static String APP_getBiaoqian = "app/user/getBiaoqian";
    //编辑标签
    public static String APP_upBiaoqian = "app/geren/upBiaoqian";
    //修改职业
    public static String APP_upzhiye = "app/geren/upzhiye";
    //职业
    public static String APP_getZhiYe = "app/user/getZhiYe";
    //修改年收入
    public static String APP_upnianshouru = "app/geren/upnianshouru";
    //获取年收入
    public static String APP_getNianShouRu = "app/user/getNianShouRu";
    //获取身高
    public static String APP_getShengao = "app/user/getShengao";
    //获取体重
    public static String APP_getTizhong = "app/user/getTizhong";
    //购买贵族
    public static String APP_noblesOpen = "app/nobility/noblesOpen";
    //添加屏蔽的动态
    public static String APP_noLookUdongtai = "applahei/noLookUdongtai";
    //取消屏蔽的动态
    public static String APP_quxiaoNoLookUdongtai = "applahei/quxiaoNoLookUdongtai";
    //隐身
    public static String APP_STEALTH = "appguanzhuandfensi/setIsInvisible";
    //获取收藏的房间
    public static String APP_getRoomCollection = "app/home/getRoomCollection";
    //音视频聊天是否可以拨打
    public static String APP_isAudioVideoChatTerm = "app/yiduiyishipin/isAudioVideoChatTerm";
    //音视频聊天费用
    public static String APP_audioVideoChatFees = "app/yiduiyishipin/audioVideoChatFees";
    //完善资料
    public static String APP_completeMaterial = "app/login/completeMaterial";

    //钻石兑换金币
    public static String APP_duihuanDiamond = "app/wallet/duihuanDiamond";
    //添加提现
    public static String APP_addCash = "app/cashwithdrawal/addCash";
    //取消 装饰
    public static String APP_cancelDefault = "app/shop/cancelDefault";

    //免费时长明细
    public static String APP_freetimelist = "app/mingxi/freetimelist";
    //微信钻石充值
    public static String APP_diamondRecharge = "api/wechat/diamondRecharge";
    //微信H5钻石充值
    public static String h5_diamondRecharge = "api/wechat/diamondRechargeH5";
    //聊天费用提示
    public static String APP_isSendTextMessage = "app/home/isSendTextMessage";
    //支付宝充值
    public static String APP_alipay_diamondRecharge = "api/alipay/diamondRecharge";
    //开启关闭
    public static String APP_updateSendTextMessage = "app/home/updateSendTextMessage";
    //搜索房间
    public static String APP_updatesearchRoom = "app/home/searchRoom";
    //搜索用户
    public static String APP_searchUser = "app/home/searchUser";
    //禁言跟踢人
    public static String APP_roomjinyan = "app/jinyan/roomjinyan";
    //取消禁言踢人
    public static String APP_canceljinyan = "app/jinyan/canceljinyan";
    //禁言列表
    public static String APP_croomlist = "app/jinyan/roomlist";
    //直播间背包礼物
    public static String APP_beibaoroomsl = "app/songli/beibaoroomsl";
    //背包送礼
    public static String APP_beibaosongli = "app/songli/beibaosongli";
    //获取平台公告 ·系统消息/
    public static String APP_getPingtaiAndXitong = "app/pingtai/getPingtaiAndXitong";
    //获取平台公告
    public static String APP_getpingtaiList = "app/pingtai/pingtaiList";
    //首页搭讪
    public static String APP_strikeUpAConversation = "app/home/strikeUpAConversation";
    //搭讪领取奖励
    public static String APP_lingquDashanJiangli = "app/home/lingquDashanJiangli";
    //认证类型列表
    public static String APP_AUTH_LIST = "app/auth/authItemList";
    //上传文件
    public static String APP_UPLOAD = "upOssImg";
    //创建家族
    public static String APP_createFamily = "app/family/createFamily";
    //我加入的家族
    public static String APP_MYJOINFAMILY = "app/family/getMyFamily";
    //获取家族列表
    public static String APP_FamilyLis = "app/family/getFamilyList";
    //获取家族详情
    public static String APP_FamilyDetail = "app/family/getFamilyDetail";
    //申请加入家族
    public static String APP_JOINFamily = "app/family/addFamilyMember";
    //学历认证
    public static String APP_eduAuth = "app/auth/eduAuth";
    //车辆认证
    public static String APP_carAuth = "app/auth/carAuth";
    //房产证认证
    public static String APP_houseAuth = "app/auth/houseAuth";
    //获取访客
    public static String APP_visitorLogPage = "app/user/visitorLogPage";
    //获取消息价格设置
    public static String APP_priceSetting = "app/user/priceSetting";
    //设置消息是否可聊
    public static String App_updateMessageStatus = "app/user/updateMessageStatus";
    //设置消息价格区间
    public static String APP_saveMessagePrice = "app/user/saveMessagePrice";
    //聊天消耗钻石
    public static String APP_feeDeduction = "app/user/feeDeduction30New";
    //开始拨打语聊
    public static String START_CALL = "app/user/startCall";
    //亲密度列表
    public static String APP_IntimacyGuardList = "app/guard/IntimacyGuardList";
    //通话记录
    public static String APP_CALL_LIST = "app/guard/getCallList";
    //查询守护信息
    public static String APP_isGuardInfo = "app/guard/isGuardInfo";
    //设置为守护
    public static String APP_toGuard = "app/guard/toGuard";
    //查询申请的人
    public static String APP_APPLYLIST = "app/family/reviewedList";
    //家族申请审核
    public static String APP_familyMemberExamine = "app/family/familyMemberExamine";
    //家族打卡
    public static String APP_familypunchIn = "app/family/punchIn";
    //退出家族
    public static String APP_quitFamily = "app/family/quitFamily";
    //获取家族成员列表
    public static String APP_getFamilyMembers = "app/family/getFamilyMembers";
    //获取身份列表
    public static String APP_getIdentityList = "app/family/getIdentityList";
    //任命家族管理员
    public static String APP_appointMemberIdentity = "app/family/appointMemberIdentity";
    //踢出家族
    public static String APP_kickOutMember = "app/family/kickOutMember";
    //解散家族
    public static String APP_DisbandFamily = "app/family/familyDismiss";
    //修改家族名称
    public static String APP_saveFamilyName = "app/family/saveFamilyName";
    //修改家族公告
    public static String APP_saveFamilyNotice = "app/family/saveFamilyNotice";
    //签到记录
    public static String APP_SIGN_RECORD = "apptask/list";
    //是否有每日任务提醒
    public static String APP_todayTaskAlert = "apptask/todayTaskAlert";
    //关闭每日任务提醒
    public static String APP_changeAlertStatus = "apptask/changeAlertStatus";
    //查询用户认证状态
    public static String APP_USERAUTHSTATUS = "app/user/userAuthStatus";
    //守护我的人
    public static String APP_GUARDFORME = "app/guard/guardForMe";
    //查询排行榜
    public static String APP_RankList = "app/ranking/getRanking";
    /**
     * From here to APP_USERCHATSTATUS the entries carry no comments, and each is a relative path
     * without a leading slash. This one shares the app/auth segment with APP_realNameAuth,
     * APP_REALAUTH and the education, car and house authentication paths.
     */
    public static String APP_randomSignatureOne = "app/auth/randomSignatureOne";
    /**
     * Also under app/auth, directly after APP_randomSignatureOne. The two differ only in their
     * final segment.
     */
    public static String APP_voiceSignature = "app/auth/voiceSignature";
    /**
     * First of three fields whose paths differ only in their final digit: 1, 2 and 3. They are
     * separate literals with no shared prefix field, so a change to the "app/user/invite" part
     * must be repeated in all three.
     */
    public static String APP_INVITE1 = "app/user/invite1";
    /**
     * Second of the numbered invite paths. It uses the same "app/user/invite" stem as the fields
     * on either side.
     */
    public static String APP_INVITE2 = "app/user/invite2";
    /**
     * Third of the numbered invite paths. It is the last entry that uses the shared stem.
     */
    public static String APP_INVITE3 = "app/user/invite3";
    /**
     * Under app/songli, the same segment as gift-sending paths such as APP_1v1songli and
     * APP_beibaosongli.
     */
    public static String APP_beckoningGift = "app/songli/beckoningGift";
    /**
     * Holds "app/auth/realAuth", which is a different string from APP_realNameAuth
     * ("app/auth/realNameAuth") despite the similar names. A caller picking a field by name must
     * check the literal it actually needs.
     */
    public static String APP_REALAUTH = "app/auth/realAuth";
    /**
     * Reads the same-city setting under app/user. It pairs with APP_SAMECITYMATCH on the next
     * line, and the two share the app/user segment with most user-level calls.
     */
    public static String APP_GETSAMECITYSETTING = "app/user/getSameCitySetting";
    /**
     * Same-city match path under app/user. It sits next to the setting read above, but the two are
     * independent strings.
     */
    public static String APP_SAMECITYMATCH = "app/user/sameCityMatch";
    /**
     * Joins the app/guard group with APP_isGuardInfo, APP_toGuard and APP_GUARDFORME, all written
     * without a leading slash.
     */
    public static String APP_MYGUARDINFO = "app/guard/myGuardInfo";
    /**
     * Last uncommented app/user entry of this run. The entries after it return to carrying one
     * comment each.
     */
    public static String APP_USERCHATSTATUS = "app/user/userChatStatus";
    //一键登陆
    public static String APP_QUICK_LOGIN = "app/login/aliLogin";
    //发送验证码
    public static String APP_SEND_LOGIN_CODE = "app/zhuce/sendLoginCode";
    //第三方登陆
    public static String APP_THIRDLOGIN = "app/login/thirdTokenLogin";
    //第三方注册
    public static String APP_THIRDTOKENREGISTER = "app/login/thirdTokenRegister";
    //青少年模式状态
    public static String APP_YOUTH_MODE_STATUS = "app/user/youngStatus";
    //打开青少年模式
    public static String APP_YOUTH_MODE_OPEN = "app/user/openYoung";
    //关闭青少年模式
    public static String APP_YOUTH_MODE_CLOSE = "app/user/closeYoung";
    //附近动态
    public static String APP_NEARBYDYNAMICS = "app/dynamic/nearbyDynamics";
    //获取与对方的亲密度
    public static String APP_GETTOUSERINTIMACY = "app/guard/getToUserIntimacy";


    //协议《真人认证服务协议》
    public static String APP_AUTHAGREEMENT = "app/setup/authagreement";
    //协议《邀请奖励活动规则》
    public static String APP_INVITEGREEMENT = "app/setup/invitegreement";
    //协议《女神魅力管理办法》
    public static String APP_CHARMGREEMENT = "app/setup/charmgreement";

    //是否拉黑
    public static String APP_ISBLACK = "app/user/isBlack";
    //停留页面判断接口 余额是否足够1分钟
    public static String APP_DIAMONDENOUGH = "app/user/diamondEnough";
    //红点判断
    public static String APP_SONGLINUM = "app/songli/songlinum";
    //文字消息扣费
    public static String APP_TEXTFEEDEDUCTION = "app/user/textFeeDeduction";
    //聊天记录
    public static String APP_RECORD_CHAT = "app/user/addConversation";

    //查询余额
    public static String APP_GETBALANCE = "app/user/getUserDia";


    //保存家族照片
    public static String APP_SAVE_FAMILYPIC = "app/family/saveUploadPic";


    //【平台行为准则】
    public static String APP_PLATFORMCONDUCTSTANDARD = "app/setup/platformConductStandard";
    //【真人直播服务协议】
    public static String APP_LIVESERVICEAGREEMENT = "app/setup/liveServiceAgreement";
    //【直播管理准则】
    public static String APP_LIVEMANAGEMENTSTANDARD = "app/setup/liveManagementStandard";


    //获取常用语列表
    public static String APP_EXPRESSIONSLIST = "app/expressions/getList";
    //添加常用语列表
    public static String APP_EXPRESSIONSADD = "app/expressions/add";
    //删除常用语列表
    public static String APP_EXPRESSIONSDEL = "app/expressions/del";


    //兑换列表
    public static String APP_EXCHANGELIST = "app/exchange/getList";
    //兑换
    public static String APP_EXCHANGE = "app/exchange/exchange";
    //兑换记录
    public static String APP_EXCHANGELOG = "app/exchange/exchangeLog";
    //更新用户配置
    public static String APP_USERSETTING = "app/user/userSetting/update";
    //隐身模式改为开启/关闭
    public static String APP_UPDATE_STEALTH = "app/user/updateStealth";
    //公众号二维码
    public static String APP_GZHIMAGE = "app/setup/gzhImage";
    //注销
    public static String APP_WRITEOFF = "app/setup/writeOff";
    //会员列表
    public static String APP_VIP_LIST = "app/vip/list";
    //开通会员
    public static String APP_openVip = "app/vip/openVip";



    //获取全部商品分类
    public static String APP_GETALL = "classes/getAll";
    //商城banner
    public static String APP_SHOP_BANNER = "banner/page";
    //商品列表
    public static String APP_GOODSLIST = "goods/pageList";
    //添加购物车
    public static String APP_ADDCART = "goodscart/addCart";
    //商品详情
    public static String APP_MALL_INFO = "goods/info";
    //默认地址
    public static String APP_DEFAULT_ADDRESS = "address/defaultAddress";
    //获取下单参数
    public static String APP_GETSIGN = "order/sign";
    //获取购物车列表
    public static String APP_MYCARTGOODS = "goodscart/myCartGoods";
    //商品分类购物车数量
    public static String APP_MALL_NUM = "goodscart/num";
    //购物车减一
    public static String APP_DELCART = "goodscart/delCart";
    //删除地址
    public static String APP_DELETE_ADDRESS = "address/deleteUserAddressById";
    //地址列表
    public static String APP_ADDRESS_LIST = "address/userAddress";
    //添加地址
    public static String APP_ADD_ADDRESS = "address/updateUserAddress";
    //开启商品
    public static String APP_OPEN_GIFT = "order/openGift";




    //用户是否有等待拨打的余额
    public static String isHAVEBALANCE = "app/user/isEnoughVideoAndVoice";
    //AI录入上次更新时间
    public static String upDataAiSayHi = "app/user/updateTodayLot";
    //设置AI同时群聊默认开关
    public static String setSayHiDefault = "app/user/setSayHello";
    //设置AI同时单聊默认开关
    public static String setSayHiDefaultSingle = "app/user/setSayHelloTxt";
    //获取AI录入信息
    public static String getSayHiList = "app/user/getSayHello";
    //获取用户是否在线
    public static String getUserOnLine = "app/pingtai/getIsOnlineByListId";
    //TV墙信息
    public static String TV_WALL = "app/message/tvWall";
    //获取OSS TOKEN
    public static String OSS_TOKEN = "getOssTokenNew";
    //设置匿名
    public static String SET_ANONYMOUS = "after/follow/setAnonymous";


    //空间-获取用户动态列表
    public static String APP_ZONE_DYNAMIC_LIST = "app/user/getAccompanyTrends";
    //空间-获取打卡奖励
    public static String APP_GET_AWARD = "app/user/getClockInAward";
    //空间-获取解锁礼物
    public static String APP_UNLOCK_ZONE_GIFT = "app/user/getSmRelationGiftId";
    //空间-解锁空间
    public static String APP_UNLOCK_ZONE = "app/user/setRelation";
    //解锁空间礼物添加
    public static String APP_ADD_UNLOCK_ZONE_GIFT = "app/user/setRelationGiftId";
    //空间-发布动态
    public static String APP_ZONE_DYNAMIC_RELEASE = "app/user/accompanyTrends";
    //空间-修改视频墙
    public static String APP_MODIFY_VIDEO_WALL = "app/user/setVideo";
    //空间-自动匹配
    public static String APP_AUTO_MATCH = "app/user/callMate";


    // 抓取/发布--缘分
    public static String APP_DESTINY_POOL_RELEASE = "app/dongtai/addQianYuanNew";
    /**
     * Pairs with APP_DESTINY_POOL_RELEASE on the line above, and both sit under app/dongtai. The
     * pool's message feed, APP_DESTINY_POOL_MSG, sits under app/message instead, so the three are
     * not grouped by one prefix.
     */
    public static String APP_DESTINY_POOL_CATCH = "app/dongtai/getQianyuan";
    // 缘分池消息
    public static String APP_DESTINY_POOL_MSG = "app/message/tvRelation";

    //通话-电话接听
    public static String APP_PICK_UP = "/app/message/sayTrick";
    /**
     * From the pick-up path onward, many values begin with a slash, while most earlier ones do
     * not. Appended by plain concatenation to baseUrlIP, which already ends in a slash, such a
     * value gives two slashes in a row: the root plus "/app/user/updateDisturb". Whatever joins
     * these paths to a base has to accept both forms.
     */
    public static String APP_UPDATE_DISTURB = "/app/user/updateDisturb";
    /**
     * Also begins with a slash and sits under app/user. It is next to the disturb setting but
     * shares no value with it.
     */
    public static String APP_REPORT_CALL_DURATION = "/app/user/callSecond";

    //视频墙推荐
    public static String APP_RECOMMEND_VIDEO_WALL_LIST = "/app/guard/getVideoList";

    //动态条形码-发布红包
    public static String APP_CREATE_RED_PACK = "/app/dongtai/addRedPackets";
    //动态条形码-获取红包金额
    public static String APP_RED_PACK_INFO = "/app/dongtai/getRedPacketInfo";
    //动态条形码-上传任务
    public static String APP_SUBMIT_RED_PACK_TASK = "/app/dongtai/addRedPacketMedia";
    //动态条形码-修改状态
    public static String APP_MODIFY_RED_PACK_STATUS = "/app/dongtai/grabMediaRedEnvelope";

    /**
     * Leading-slash path under app/user. It sits beside the call-duration report path but is an
     * independent string.
     */
    public static String APP_REPORT_VIDEO_SNAPSHOT = "/app/user/addVideoPic";


    //动态-获取文件标签
    public static String APP_ARTICLE_LABEL_LIST = "/app/dongtai/getArticleLabelList";
    //动态-获取自己的动态
    public static String APP_ARTICLE_LIST = "/app/dongtai/smGetArticle";
    //动态-获取其他人的动态
    public static String APP_ARTICLE_LIST_BY_ID = "/app/dongtai/getTaArticle";
    //动态-添加动态
    public static String APP_ADD_ARTICLE = "/app/dongtai/addArticle";
    //动态-获取动态详情
    public static String APP_GET_ARTICLE_DETAIL = "/app/dongtai/getArticleById";
    //动态-获取动态评论列表
    public static String APP_ARTICLE_COMMENT_LIST = "/app/dongtai/getCommentByArticleId";
    //动态-发布动态评论
    public static String APP_ARTICLE_ADD_COMMENT = "/app/dongtai/addComment";
    //动态-动态点赞
    public static String APP_ARTICLE_LIKE = "/app/dongtai/addAction";
    //动态-动态取消点赞
    public static String APP_ARTICLE_UNLIKE = "/app/dongtai/deleteAction";
    //动态-动态评论点赞
    public static String APP_ARTICLE_COMMENT_LIKE = "/app/dongtai/laudArticleComment";
    //动态-动态评论取消点赞
    public static String APP_ARTICLE_COMMENT_UNLIKE = "/app/dongtai/unLaudArticleComment";
    //动态-添加动态浏览次数
    public static String APP_ARTICLE_BROWSE_COUNT = "/app/dongtai/addBrowse";
    //CP列表
    public static String APP_COUPLE_LIST = "/app/usermessage/getRelation";
    //聊天任务完成
    public static String APP_IM_TASK_COMPLETE = "/app/user/getTaskIntegral";
    //跑马灯
    public static String APP_SCROLL_SCREEN = "/app/message/tvAll";
    //创建小圈子
    public static String APP_CREATE_SMALL_CIRCLE = "/app/minGroup/addMinGroup";
    //小圈子详情
    public static String APP_CIRCLE_DETAIL = "/app/minGroup/getMinGroupInfo";
    //编辑小圈子详情
    public static String APP_UPDATE_SMALL_CIRCLE = "/app/minGroup/updateGroupInfo";
    //获取我加入的圈子列表
    public static String APP_GET_CIRCLE_LIST = "/app/minGroup/getMeJoinMinGroups";
    //获取同城动态列表
    public static String APP_GET_CIRCLE_UPDATE_LIST = "/app/dynamic/renewList";
    //获取同城最近浏览
    public static String APP_GET_CIRCLE_BROWSER = "/app/dynamic/lookGroupRefresh";
    //获取同城用户头像
    public static String APP_GET_CIRCLE_RECOMMEND_USER = "/app/dynamic/userRecommend";
    //获取同城推荐帖子
    public static String APP_RECOMMEND_DYNAMIC = "/app/dynamic/findList";
    //获取推荐圈子列表
    public static String APP_GET_CIRCLE_LIST_RECOMMEND = "/app/minGroup/getRecommendGroups";
    //换一批
    public static String APP_GET_CIRCLE_LIST_RECOMMEND_REFRESH = "/app/minGroup/changeRecommendGroups";
    //搜索小圈子
    public static String APP_SEARCH_CIRCLE_BY_ID = "/app/minGroup/getGroupsByShortId";
    //小圈子分类标签
    public static String APP_GET_CIRCLE_TAB = "/app/minGroup/getGroupClass";
    //动态分类标签
    public static String APP_GET_CIRCLE_DYNAMIC_TAB = "/app/minGroup/getTrendsLabel";
    //小圈子购买
    public static String APP_JOIN_CIRCLE = "/app/minGroup/buyJoinGroup";
    //小圈子免费加入
    public static String APP_JOIN_CIRCLE_FREE = "/app/minGroup/userJoinGroup";
    //小圈子退出
    public static String APP_QUIT_CIRCLE = "/app/minGroup/userQuitMinGroup";
    //发轨小圈子动态
    public static String APP_CIRCLE_RELEASE_DYNAMIC = "/app/minGroup/addTrends";
    //发轨小圈子列表
    public static String APP_CIRCLE_DYNAMIC_LIST = "/app/minGroup/getTrends";
    //动态详情
    public static String APP_CIRCLE_DYNAMIC_DETAIL = "/app/minGroup/getTrendsById";
    //动态支付
    public static String APP_CIRCLE_DYNAMIC_PAY = "/app/minGroup/buyLookTrends";
    //动态点赞
    public static String APP_CIRCLE_DYNAMIC_LIKE = "/app/minGroup/addAction";
    //动态取消点赞
    public static String APP_CIRCLE_DYNAMIC_LIKE_CANCEL = "/app/minGroup/deleteAction";
    //动态评论
    public static String APP_CIRCLE_DYNAMIC_COMMENT = "/app/minGroup/addComment";
    //动态评论列表
    public static String APP_CIRCLE_DYNAMIC_COMMENT_LIST = "/app/minGroup/getCommentById";
    //动态评论点赞
    public static String APP_CIRCLE_DYNAMIC_COMMENT_LIKE = "/app/minGroup/laudArticleComment";
    //动态评论取消点赞
    public static String APP_CIRCLE_DYNAMIC_COMMENT_LIKE_CANCEL = "/app/minGroup/unLaudArticleComment";
    //动态删除
    public static String APP_CIRCLE_DYNAMIC_DELETE = "/app/minGroup/deleteTrendsById";
    //设置置顶动态
    public static String APP_CIRCLE_DYNAMIC_TOP = "/app/minGroup/setTrendsTop";
    //设置为精华动态
    public static String APP_CIRCLE_DYNAMIC_RECOMMEND = "/app/minGroup//setEssence";
    //成员列表
    public static String APP_CIRCLE_MEMBER = "/app/minGroup/getGroupUsers";
    //设置成员禁言
    public static String APP_CIRCLE_MEMBER_STATE = "/app/minGroup/blockGroupUser";
    //删除成员
    public static String APP_CIRCLE_MEMBER_DEL = "/app/minGroup/removeGroupUser";
    //设置成员角色
    public static String APP_CIRCLE_MEMBER_ROLE = "/app/minGroup/setAuthGroupUser";
    //设置圈子公告
    public static String APP_CIRCLE_NOTICE = "/app/minGroup/updateGroupNotice";
    //设置圈子公告已读
    public static String APP_CIRCLE_NOTICE_READ = "/app/minGroup/isLookNotice";
    //解散圈子验证码
    public static String APP_CIRCLE_DISBAND_CODE = "/app/minGroup/sendCode";
    //我最近拜访的圈子
    public static String APP_CIRCLE_MY_LOOK = "/app/minGroup/visitorLogMinGroup";
    //拜访过我的圈子
    public static String APP_CIRCLE_VISITOR = "/app/minGroup/visitorLogUser";
    //我购买的小圈子记录
    public static String APP_CIRCLE_ORDER = "/app/minGroup/buyGroupOrderInfo";
    //进入小圈子添加浏览量
    public static String APP_CIRCLE_BROWSE = "/app/minGroup/addBrowse";
    //解锁微信号
    public static String APP_UNLOCK_WCHAT = "app/user/setWechatMoney";
    //是否购买微信号
    public static String APP_UNLOCK_WCHAT_STATUS = "app/minGroup/getIsBuyWechat";
    //购买微信号
    public static String APP_CREATE_UNLOCK_WCHAT = "app/minGroup/buyWechat";
    // 修改守护信息
    public static String APP_CIRCLE_GUARD_MODIFY = "app/minGroup/setGroupGuard";
    //守护信息
    public static String APP_CIRCLE_GUARD_RANKING = "app/minGroup/getGuardRanking";
    //购买守护
    public static String APP_CREATE_UNLOCK_GUARD = "app/minGroup/buyGroupGuard";
    //同城申请认证
    public static String APP_CIRCLE_AUTHENTICATION = "app/usermessage/settled";
    //自定义表情列表
    public static String APP_CUSTOM_IMAGE_LIST = "app/minGroup/getStickerByUserId";
    //自定义表情添加
    public static String APP_CUSTOM_IMAGE_ADD = "app/minGroup/addSticker";
    //自定义表情删除
    public static String APP_CUSTOM_IMAGE_DEL = "app/minGroup/delStickerById";
    //自定义表情批量删除
    public static String APP_CUSTOM_IMAGE_DEL_BATCH = "app/minGroup/delStickerBatch";
    //同城标签说明
    public static String APP_DEFINITION_LIST = "app/setup/getDefinition";

    //查询我加入的所有同城
    public static String APP_ALL_CIRCLE = "app/dongtai/getMyJoinGroup";
    //【设置头奖信息】
    public static String CIRCLE_SIGN_IN_MODEL = "app/minGroup/setJackpotInfo";
    //【获取头奖信息】
    public static String CIRCLE_SIGN_IN_INFO = "app/minGroup/getJackpotInfo";
    //【获取同城在线人数】
    public static String CIRCLE_ONLINE_USER = "app/minGroup/getOnlineList";
    //【签到】
    public static String CIRCLE_SIGN_IN = "app/minGroup/signIn";
    //【签到记录】
    public static String CIRCLE_SIGN_IN_LIST = "app/minGroup/getSignInList";
    //【圈子统计】
    public static String CIRCLE_STATISTICS = "app/minGroup/getOperate";
    //【退出圈子】
    public static String APPLY_QUIT_GROUP = "app/minGroup/quitSociety";
    //【获取圈子详情】
    public static String APPLY_GROUP_INFO = "app/minGroup/getSocietyInfo";
    //【预览圈子详情】
    public static String GROUP_PREVIEW_DETAIL = "/app/minGroup/getClubAllDetail";
    //【更新圈子详情】
    public static String APPLY_GROUP_INFO_MODIFY = "app/minGroup/updateSocietyInfo";
    //【免费申请加入圈子】
    public static String APPLY_GROUP_FREE_JOIN = "app/minGroup/applyClub";
    //【付费申请加入圈子】
    public static String APPLY_GROUP_PAY_JOIN = "app/minGroup/applyClubOfMoney";
    //【同意进群】
    public static String APPLY_AGREE_JOIN_GROUP = "app/minGroup/agreeJoin";
    //【拒绝进群】
    public static String APPLY_REJECT_JOIN_GROUP = "app/minGroup/disAgreeJoin";
    //【申请列表】
    public static String APPLY_APPLY_JOIN_LIST = "app/minGroup/getApplyList";
    //【圈子公告】
    public static String APP_GROUP_NOTICE = "app/minGroup/updateSocietyNotice";
    //【圈子已读接口】
    public static String APP_GROUP_NOTICE_READ = "/app/minGroup/isLookNotice";
    //【圈子禁言】
    public static String APP_GROUP_FORBID = "/app/minGroup/clubForbid";
    //【圈子解除禁言】
    public static String APP_GROUP_LIFT = "/app/minGroup/clubLiftForbid";
    //【圈子踢人】
    public static String APP_GROUP_REMOVE = "/app/minGroup/clubRemove";
    //【圈子成员列表】
    public static String APP_GROUP_MEMBER = "/app/minGroup/getClubUsers";
    //圈子发红包
    public static String GROUP_CREATE_RED_PACK = "app/dongtai/addSocietyRedPackets";
    //圈子拆红包
    public static String GROUP_OPEN_RED_PACK = "app/dongtai/grabRedEnvelope";
    //【圈子统计】
    public static String GROUP_STATISTICS = "app/minGroup/getSocietyOperate";
    //【圈子条码动态上传任务】
    public static String GROUP_SUBMIT_RED_PACK_TASK = "app/dongtai/addSocietyRedPacketMedia";
    //【圈子条码动态修改任务状态】
    public static String GROUP_MODIFY_RED_PACK_STATUS = "app/dongtai/grabSocietyRedMediaRedEnvelope";
    //【 申请人数】
    public static String GROUP_APPLY_NUM = "app/minGroup/getApplyNum";

    //发布动态·记录领取心愿单
    public static String APP_WANT_GIFT_RECORD = "app/user/addWish";


    //新版聊天页面用户信息
    public static String OTHER_USER_BASE_INFO = "app/user/lookTinfoNewOne";
    /**
     * Second half of a pair with OTHER_USER_BASE_INFO. Both live under app/user and differ only in
     * their final segment, "NewOne" versus "NewTwo". Each is a separate literal, so renaming the
     * shared stem means editing both.
     */
    public static String OTHER_USER_LAZY_INFO = "app/user/lookTinfoNewTwo";


    //发布动态-提醒同城人查看
    public static String RELEASE_DYNAMIC_REMIND = "app/dongtai/isLookTips";

}
