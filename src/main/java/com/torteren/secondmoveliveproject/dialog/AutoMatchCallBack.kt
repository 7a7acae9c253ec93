/*
 * Handles the server's reply to the answer-time check for an auto-match call and, when the check
 * passes, starts the call. onSuccess parses the JSON string and compares the returned balance with
 * the call price for the message's type. It then either opens the recharge dialog or places a
 * TUICallKit call to the message's chat ID. A nonzero code shows the server's message instead.
 * Each path that completes the check dismisses the owning AutoMatchDialog, and that dismissal
 * stops its ringtone.
 */
package com.torteren.secondmoveliveproject.dialog

import com.by.im.message.ImAutoMatchMessage
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.activity.MainActivity
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import org.json.JSONException
import org.json.JSONObject

class AutoMatchCallBack(
    private val message: ImAutoMatchMessage,
    private val autoMatchDialog: AutoMatchDialog
) :
    SimpleCallBack<Any?>() {
    override fun onSuccess(t: Any?) {
        val data = t as String?
        MainActivity.needVideoDialog = true
        try {
            val obj = JSONObject(data)
            val optInt = obj.optInt("code")
            if (optInt == 0) {


                val data1 = obj.optJSONObject("data")
                val diamonds = data1.optInt("diamonds")
                val video_price = data1.optString("videoPrice")
                val voice_price = data1.optString("voicePrice")
                val freetime = data1.optInt("freetime")
                MainActivity.sendUserId = data1.optString("otherId")
                if (message.getType() == 1) {//视频
                    // Free time only counts for video: price 30, diamonds 20 and freetime 0 goes
                    // to recharge, while freetime 1 lets the call proceed.
                    if (video_price.toInt() > diamonds && freetime <= 0) {//余额不足，充值
                        AutoMatchDialog.showRechargeDialog()
                        autoMatchDialog.dialog.dismiss()
                        return
                    }
                }
                if (message.getType() == 2) {//音频
                    if (voice_price.toInt() > diamonds) {//余额不足，充值
                        AutoMatchDialog.showRechargeDialog()
                        autoMatchDialog.dialog.dismiss()
                        return
                    }

                }

                var params = TUICallDefine.CallParams()
                val  userInfo= UserInfoHelper.getUserInfo(autoMatchDialog.activity)
                val  videoUrl= userInfo.data.video
                val combine: MutableMap<String, String> = HashMap()
                combine["videoUrl"] = videoUrl

                // The callee receives the caller's own profile video URL as a one-key JSON object
                // under videoUrl.
                params.userData = Gson().toJson(combine)
                if (message.getType() == 1) {
                    TUICallKit.createInstance(autoMatchDialog.activity).call(
                        message.getChatID(),
                        TUICallDefine.MediaType.Video,params, null
                    )
                } else {
                    // Any type other than 1 is placed as an audio call, not only type 2.
                    TUICallKit.createInstance(autoMatchDialog.activity).call(
                        message.getChatID(),
                        TUICallDefine.MediaType.Audio,params, null
                        )

                }




            } else {
                val msg = obj.optString("msg")
                ToastUtil.toastShortMessage(msg)
            }
            // Reached after a call is placed or after a nonzero code; the recharge paths dismiss
            // and return on their own.
            autoMatchDialog.dialog.dismiss()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Request failures are ignored, so the dialog stays open and keeps ringing.
     */
    override fun onError(e: ApiException) {

    }
}
