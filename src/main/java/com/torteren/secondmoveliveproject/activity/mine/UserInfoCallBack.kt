/*
 * Handles the server's reply to a profile request for EditDataActivity. The reply string is parsed
 * for its code. On 0 the raw JSON is stored through UserInfoHelper and parsed into the activity's
 * personalBean. Its fields are then copied into userDataBean, saved to the local user database and
 * a few SharedPreferences keys, pushed to the IM SDK profile, and used to set the voice-signature
 * views. Code 1001 wipes local user data and restarts at QuickLoginActivity, and any other code
 * shows the server's msg. Success and error both hide the loading indicator first.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.google.gson.Gson
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper
import com.torteren.secondmoveliveproject.TXKit.ChatKitManager
import com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity
import com.torteren.secondmoveliveproject.base.AppManager
import com.torteren.secondmoveliveproject.bean.MinePersonalBean
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo

import org.json.JSONException
import org.json.JSONObject

class UserInfoCallBack (private val activity: EditDataActivity) : SimpleCallBack<Any?>() {
        override fun onSuccess(o: Any?) {
            // o must be a String; any other type throws ClassCastException here, outside the
            // JSONException handler below.
            val result: String = o as String

            // Hiding the indicator before parsing means it goes away even when the reply turns out
            // to be malformed.
            activity.hideLoading()
            StringBuilder("=====个人信息=onSuccess==").append(activity.userDataBean.token)
            StringBuilder().append(result).append("==")
            try {
                val jsonObject = JSONObject(result)
                // A missing or non-integer code throws JSONException, which reaches the catch at
                // the end and only prints a stack trace.
                val code = jsonObject.getInt("code")
                if (code == 0) {
                    // The raw reply is stored before Gson parsing, so the stored copy does not
                    // depend on MinePersonalBean's shape.
                    UserInfoHelper.saveUserInfo(activity, result)
                    val gson = Gson()
                    // Every later personalBean!! in this block relies on this assignment.
                    activity.personalBean = gson.fromJson(result, MinePersonalBean::class.java)
                    val userDataBeanDao: UserDataBeanDao
                    // This DAO is looked up under the same name, USER_DATA_BEAN, that the 1001
                    // branch uses when it wipes the records.
                    userDataBeanDao = UserDataDbHelper.getInstance(activity, "USER_DATA_BEAN").userDataBeanDao
                    // The server's states value assigned further down replaces this 1 before the
                    // record is saved.
                    activity.userDataBean.states = 1
                    // String concatenation turns numeric server values into text for String
                    // fields; fields assigned without it must already match the target type.
                    activity.userDataBean.charmvalue = "" + activity.personalBean!!.data.charmvalue
                    activity.userDataBean.code = activity.personalBean!!.data.code
                    activity.userDataBean.createtime = activity.personalBean!!.data.createtime
                    activity.userDataBean.diamonds = "" + activity.personalBean!!.data.diamonds
                    activity.userDataBean.dongtai = "" + activity.personalBean!!.data.dongtai
                    activity.userDataBean.dongtaiall = "" + activity.personalBean!!.data.dongtaiall
                    activity.userDataBean.endonlinetime = "" + activity.personalBean!!.data.endonlinetime
                    activity.userDataBean.fansnumall = "" + activity.personalBean!!.data.fansnumall
                    activity.userDataBean.giftfunction = "" + activity.personalBean!!.data.giftfunction
                    activity.userDataBean.guanzhu = "" + activity.personalBean!!.data.guanzhu
                    activity.userDataBean.invitationcode = "" + activity.personalBean!!.data.invitationcode
                    activity.userDataBean.jinbi = "" + activity.personalBean!!.data.jinbi
                    activity.userDataBean.loginname = "" + activity.personalBean!!.data.loginname
                    activity.userDataBean.messagealert = "" + activity.personalBean!!.data.messagealert
                    activity.userDataBean.mi = "" + activity.personalBean!!.data.mi
                    activity.userDataBean.nearfunction = "" + activity.personalBean!!.data.nearfunction
                    activity.userDataBean.onlinestatus = "" + activity.personalBean!!.data.onlinestatus
                    // status is read again below to fill the Shimingrenzheng preference, so it has
                    // to be copied first.
                    activity.userDataBean.status = activity.personalBean!!.data.status
                    activity.userDataBean.pic = "" + activity.personalBean!!.data.pic
                    activity.userDataBean.sex = "" + activity.personalBean!!.data.sex
                    activity.userDataBean.shipinstate = "" + activity.personalBean!!.data.shipinstate
                    activity.userDataBean.shipinzb = "" + activity.personalBean!!.data.shipinzb
                    activity.userDataBean.states = activity.personalBean!!.data.states
                    activity.userDataBean.teenagers = "" + activity.personalBean!!.data.teenagers
                    activity.userDataBean.usercode = "" + activity.personalBean!!.data.usercode
                    activity.userDataBean.yinpinzb = "" + activity.personalBean!!.data.yinpinzb
                    activity.userDataBean.address = activity.personalBean!!.data.address
                    activity.userDataBean.xingxiang = activity.personalBean!!.data.xingxiang
                    activity.userDataBean.birthday = activity.personalBean!!.data.birthday
                    activity.userDataBean.mysign = activity.personalBean!!.data.mysign
                    activity.userDataBean.nick = activity.personalBean!!.data.nick
                    activity.userDataBean.userId = activity.personalBean!!.data.id
                    activity.userDataBean.tengxuncode = activity.personalBean!!.data.tengxuncode
                    activity.userDataBean.fansnum = activity.personalBean!!.data.fansnum
                    activity.userDataBean.lat = activity.personalBean!!.data.lat
                    activity.userDataBean.lon = activity.personalBean!!.data.lon
                    activity.userDataBean.biaoqianname = activity.personalBean!!.data.biaoqianname
                    activity.userDataBean.nianshouru = activity.personalBean!!.data.nianshouru
                    activity.userDataBean.shengao = activity.personalBean!!.data.shengao
                    activity.userDataBean.zhiyename = activity.personalBean!!.data.zhiyename
                    activity.userDataBean.tizhong = activity.personalBean!!.data.tizhong
                    activity.userDataBean.isguizu = activity.personalBean!!.data.isguizu
                    activity.userDataBean.medal = activity.personalBean!!.data.medal
                    activity.userDataBean.guizutime = activity.personalBean!!.data.guizutime
                    activity.userDataBean.nobleid = activity.personalBean!!.data.nobleid
                    activity.userDataBean.headWear = activity.personalBean!!.data.headWear

                    activity.userDataBean.roomcollectnum = activity.personalBean!!.data.roomcollectnum
                    activity.userDataBean.iswanshan = activity.personalBean!!.data.iswanshan
                    activity.userDataBean.issendimg = activity.personalBean!!.data.issendimg
                    activity.userDataBean.minimgmoney = activity.personalBean!!.data.minimgmoney
                    // data.vipMap must be present, or this dereference throws.
                    activity.userDataBean.isVip = activity.personalBean!!.data.vipMap.isVip

                    // These preference writes read values copied above, so they must stay after
                    // the field copies.
                    SharedPreferencesUtils.saveInt(activity, "isSendFile", activity.personalBean!!.data.issendimg)
                    SharedPreferencesUtils.saveString(activity, "isSendFileExplain", activity.personalBean!!.data.minimgmoney)
                    SharedPreferencesUtils.saveInt(activity, "Shimingrenzheng", activity.userDataBean.status)
                    SharedPreferencesUtils.saveInt(activity, "UserSex", activity.personalBean!!.data.sex)
                    // The record is saved only after every field is set, so no partially filled
                    // profile is persisted.
                    userDataBeanDao.save(activity.userDataBean)

                    //存储个人信息，存储到腾讯
                    // 信息发给腾讯
                    val userFullInfo =  V2TIMUserFullInfo()
                    // Only a non-empty pic is sent as faceUrl and handed to ChatKitManager as the
                    // avatar; an empty one is skipped.
                    if (!TextUtils.isEmpty(activity.personalBean!!.data.pic)) {
                        userFullInfo.faceUrl = activity.personalBean!!.data.pic
                        ChatKitManager.getInstance().setAvatar(activity.personalBean!!.data.pic)
                    }
                    if (!TextUtils.isEmpty(activity.personalBean!!.data.nick)) {
                        userFullInfo.nickname = activity.personalBean!!.data.nick
                    }
                    // If isVip cannot be turned into an Integer, the exception is printed and the
                    // profile push goes ahead without a level.
                    try {
                        userFullInfo.level = Integer.valueOf(activity.personalBean!!.data.vipMap.isVip)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The push result goes to SelfInfoCallback and is not awaited before the view
                    // updates below.
                    V2TIMManager.getInstance().setSelfInfo(userFullInfo, SelfInfoCallback(this))

                    // Called only after personalBean and userDataBean are both filled.
                    activity.showUserInfo()

                    // userAuthDtoList must be non-null, since its size is read directly.
                    var userAuthDtoListBeans = activity.personalBean!!.data.userAuthDtoList

                    for (i in 0 until userAuthDtoListBeans.size){
                        // Only VOICE entries change the voice-signature views; if there are
                        // several, the last one's status wins.
                        if(userAuthDtoListBeans[i].authNameEn.equals("VOICE")){//语音个性签名
                            var status=userAuthDtoListBeans[i].status
                            // Status 2 shows the recorded-signature row and hides the tip. Status
                            // 1 hides the row, shows the tip and makes the record button
                            // unclickable. Any other status hides the row and shows the tip.
                            if(status==2){
                                activity.tvRecordVoice.setText("重新录制");
                                activity.tvSignTip.setVisibility(View.GONE);
                                activity.rlVoiceSign.setVisibility(View.VISIBLE);

                            }else if(status==1){
                                activity.tvRecordVoice.setText("审核中");
                                activity.tvSignTip.setVisibility(View.VISIBLE);
                                activity.rlVoiceSign.setVisibility(View.GONE);
                                activity.tvRecordVoice.setClickable(false);

                            }else{
                                activity.rlVoiceSign.setVisibility(View.GONE);
                                activity.tvSignTip.setVisibility(View.VISIBLE);
                                activity.tvRecordVoice.setText("去录制");
                            }
                        }
                    }

                    // This check runs after the loop, so a null signatureDto hides rlVoiceSign
                    // even when a VOICE status of 2 showed it.
                    if(activity.personalBean!!.data.signatureDto==null){
                        activity.rlVoiceSign.setVisibility(View.GONE);
                    }else{
                        // When voiceUrl is non-empty, it is kept on the activity and the duration
                        // is shown with an s suffix, so seconds of 15 becomes 15s.
                        if(!TextUtils.isEmpty(activity.personalBean!!.data.signatureDto.voiceUrl)){
                            activity.tvVoiceSignTip.setVisibility(View.GONE);
                            activity.voiceUrl=activity.personalBean!!.data.signatureDto.voiceUrl;
                            activity.tvTimeLength.setText("${activity.personalBean!!.data.signatureDto.seconds}s");
                        }

                    }
                } else if (code == 1001) {
                    val userDataBeanDao: UserDataBeanDao
                    userDataBeanDao = UserDataDbHelper.getInstance(activity, "USER_DATA_BEAN").userDataBeanDao
                    // Code 1001 deletes every stored user record and calls SharedPreRemove before
                    // it finishes all activities and opens QuickLoginActivity; the toast with msg
                    // comes last.
                    userDataBeanDao.deleteAll()
                    SharedPreferencesUtils.SharedPreRemove(activity)
                    AppManager.finishAllActivity()
                    activity.startActivity(Intent(activity, QuickLoginActivity::class.java))
                    ToastUtils.showToast(jsonObject.getString("msg"))
                } else {
                    // Any other code only shows the server's msg; a reply without msg throws
                    // JSONException into the catch below.
                    ToastUtils.showToast(jsonObject.getString("msg"))
                }
            } catch (e: JSONException) {
                // Parse failures are only printed, and no toast is shown.
                e.printStackTrace()
            }
        }

        /**
         * A failed request only hides the indicator, and the user sees no message.
         */
        override fun onError(e: ApiException) {
            activity.hideLoading()
            StringBuilder().append(e.message).append("==")
        }
    }
