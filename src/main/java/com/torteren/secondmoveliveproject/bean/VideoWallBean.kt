/*
 * Defines the shape of one flat JSON object as a Kotlin data class so Gson can turn a response
 * into typed properties and back. Nothing here runs logic: every property is a mutable constructor
 * parameter paired with the exact JSON key it reads and writes, so the annotation strings, not the
 * Kotlin names, set the wire format. Code elsewhere holds an instance, reads or sets the
 * properties directly, and may reserialize it with the same keys.
 */
package com.torteren.secondmoveliveproject.bean

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName string is the only link to the JSON key, so a property can be renamed
 * freely, but editing the annotation string stops that value from being read or written.
 * Snake-case keys are bound to camel-case properties this way, for example superior_superior_id to
 * superiorSuperiorId. The class has no no-argument constructor, so Gson builds it without running
 * the primary constructor, and a key missing from the input leaves numbers at 0 or 0.0 and strings
 * null despite their non-null types. Gson's string adapter also accepts a JSON number for a String
 * property, so a price sent as 30 arrives as the text "30". Because equals and hashCode cover
 * every property and all are var, setting any field after an instance is put in a hash-based set
 * or map changes its hash.
 */
data class VideoWallBean (
    @SerializedName("activation")
    var activation: Int,
    @SerializedName("address")
    var address: String,
    @SerializedName("anonymous")
    var anonymous: Int,
    @SerializedName("area")
    var area: String,
    @SerializedName("biaoqianid")
    var biaoqianid: String,
    @SerializedName("biaoqianname")
    var biaoqianname: String,
    @SerializedName("birthday")
    var birthday: String,
    @SerializedName("bool")
    var bool: Int,
    @SerializedName("boys_divided_one")
    var boysDividedOne: Double,
    @SerializedName("boys_divided_two")
    var boysDividedTwo: Double,
    @SerializedName("carAuthStatus")
    var carAuthStatus: Int,
    @SerializedName("charmvalue")
    var charmvalue: Int,
    @SerializedName("chongzhimoney")
    var chongzhimoney: Double,
    @SerializedName("code")
    var code: String,
    @SerializedName("comefrom")
    var comefrom: Int,
    @SerializedName("createtime")
    var createtime: String,
    @SerializedName("diamonds")
    var diamonds: Double,
    @SerializedName("dongtai")
    var dongtai: Int,
    @SerializedName("dongtaiall")
    var dongtaiall: Int,
    @SerializedName("eduAuthStatus")
    var eduAuthStatus: Int,
    @SerializedName("endonlinetime")
    var endonlinetime: String,
    @SerializedName("experience")
    var experience: Int,
    @SerializedName("familyPunchIn")
    var familyPunchIn: Int,
    @SerializedName("fansnum")
    var fansnum: Int,
    @SerializedName("fansnumall")
    var fansnumall: Int,
    @SerializedName("freetime")
    var freetime: Int,
    @SerializedName("giftfunction")
    var giftfunction: Int,
    @SerializedName("girls_divided_one")
    var girlsDividedOne: Double,
    @SerializedName("girls_divided_two")
    var girlsDividedTwo: Double,
    @SerializedName("guanzhu")
    var guanzhu: Int,
    @SerializedName("houseAuthStatus")
    var houseAuthStatus: Int,
    @SerializedName("id")
    var id: Int,
    @SerializedName("idnum")
    var idnum: String,
    @SerializedName("invitationRewardRatio")
    var invitationRewardRatio: Double,
    @SerializedName("invitationcode")
    var invitationcode: String,
    @SerializedName("isReal")
    var isReal: Int,
    @SerializedName("isStealth")
    var isStealth: Int,
    @SerializedName("isVip")
    var isVip: Int,
    @SerializedName("isdisturb")
    var isdisturb: Int,
    @SerializedName("isgonghui")
    var isgonghui: Int,
    @SerializedName("isguizu")
    var isguizu: Int,
    @SerializedName("iswanshan")
    var iswanshan: Int,
    @SerializedName("jinbi")
    var jinbi: Double,
    @SerializedName("jobAuthStatus")
    var jobAuthStatus: Int,
    @SerializedName("lat")
    var lat: String,
    @SerializedName("levenearnings")
    var levenearnings: Double,
    @SerializedName("lianxuqiandao")
    var lianxuqiandao: Int,
    @SerializedName("loginname")
    var loginname: String,
    @SerializedName("lon")
    var lon: String,
    @SerializedName("messagePrice")
    var messagePrice: String,
    @SerializedName("messagealert")
    var messagealert: Int,
    @SerializedName("messagenum")
    var messagenum: Int,
    @SerializedName("mobile")
    var mobile: String,
    @SerializedName("mobileAuthStatus")
    var mobileAuthStatus: Int,
    @SerializedName("mobileNum")
    var mobileNum: String,
    @SerializedName("myearnings")
    var myearnings: Double,
    @SerializedName("mysign")
    var mysign: String,
    @SerializedName("nearfunction")
    var nearfunction: Int,
    @SerializedName("nianshouru")
    var nianshouru: String,
    @SerializedName("nianshouruid")
    var nianshouruid: Int,
    @SerializedName("nick")
    var nick: String,
    @SerializedName("nobleid")
    var nobleid: Int,
    @SerializedName("onlinestatus")
    var onlinestatus: Int,
    @SerializedName("password")
    var password: String,
    @SerializedName("phoneState")
    var phoneState: Int,
    @SerializedName("pic")
    var pic: String,
    @SerializedName("proxy_permissions")
    var proxyPermissions: Int,
    @SerializedName("realAuthStatus")
    var realAuthStatus: Int,
    @SerializedName("realNameAuthStatus")
    var realNameAuthStatus: Int,
    @SerializedName("realname")
    var realname: String,
    @SerializedName("roomcollectnum")
    var roomcollectnum: Int,
    @SerializedName("sex")
    var sex: Int,
    @SerializedName("shengao")
    var shengao: String,
    @SerializedName("shengaoid")
    var shengaoid: Int,
    @SerializedName("shipinstate")
    var shipinstate: Int,
    @SerializedName("shipinzb")
    var shipinzb: Int,
    @SerializedName("states")
    var states: Int,
    @SerializedName("status")
    var status: Int,
    @SerializedName("superior_id")
    var superiorId: Int,
    @SerializedName("superior_superior_id")
    var superiorSuperiorId: Int,
    @SerializedName("teenagers")
    var teenagers: Int,
    @SerializedName("tengxuncode")
    var tengxuncode: Int,
    @SerializedName("tizhong")
    var tizhong: String,
    @SerializedName("tizhongid")
    var tizhongid: Int,
    @SerializedName("usercode")
    var usercode: Int,
    @SerializedName("userlevel")
    var userlevel: Int,
    @SerializedName("video")
    var video: String,
    @SerializedName("videoPrice")
    var videoPrice: String,
    @SerializedName("videoStatus")
    var videoStatus: Int,
    @SerializedName("videostate")
    var videostate: Int,
    @SerializedName("vipEndDate")
    var vipEndDate: String,
    @SerializedName("vipearnings")
    var vipearnings: Double,
    @SerializedName("vipstate")
    var vipstate: Int,
    @SerializedName("voiceAuthStatus")
    var voiceAuthStatus: Int,
    @SerializedName("voicePrice")
    var voicePrice: String,
    @SerializedName("voiceSignature")
    var voiceSignature: String,
    @SerializedName("voiceSignatureParse")
    var voiceSignatureParse: Int,
    @SerializedName("voiceSignatureSeconds")
    var voiceSignatureSeconds: String,
    @SerializedName("voiceStatus")
    var voiceStatus: Int,
    @SerializedName("wechatNum")
    var wechatNum: String,
    @SerializedName("wechatstate")
    var wechatstate: Int,
    @SerializedName("xingming")
    var xingming: String,
    @SerializedName("xingxiang")
    var xingxiang: String,
    @SerializedName("yinpinzb")
    var yinpinzb: Int,
    @SerializedName("zhiyecode")
    var zhiyecode: Int,
    @SerializedName("zhiyename")
    var zhiyename: String
)
