/*
 * Handles the server's balance check that runs before a call starts. On code 0 it reads the user's
 * diamonds and free time from data and compares them with the fragment's video or audio price. It
 * then either opens a recharge dialog, or stores the call partner in MainActivity's static fields
 * and starts a TUICallKit call with the caller's video URL in the user data. Any other code shows
 * the server's msg, and JSON errors are only printed.
 */
package com.by.im.ui

import android.text.TextUtils
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.activity.MainActivity
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.utils.RechargeDialog
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import org.json.JSONException
import org.json.JSONObject

class CallCheckCallback(
    private val fragment: ChatFragment,
    private val mediaType: TUICallDefine.MediaType
) : SimpleCallBack<Any?>() {

    override fun onSuccess(o: Any?) {
        val str = o as String
        // A late response can arrive after the fragment is detached or the activity is closing;
        // isAdded is checked first, so requireActivity() is never reached on a detached fragment.
        if (!fragment.isAdded || fragment.requireActivity().isFinishing || fragment.requireActivity().isDestroyed) return

        try {
            val jSONObject = JSONObject(str)
            if (jSONObject.optInt("code") == 0) {
                val optJSONObject = jSONObject.optJSONObject("data")
                // getInt throws JSONException when diamonds is missing, which the catch below
                // absorbs, while freetime falls back to 0.
                val i3 = optJSONObject.getInt("diamonds")
                val optInt = optJSONObject.optInt("freetime")
                if (TextUtils.equals(mediaType.name, TUICallDefine.MediaType.Video.name)) {
                    // A video call needs a recharge only when both balance and free time fall
                    // short: price 50, diamonds 30 and freetime 0 show the dialog, but freetime 5
                    // lets the call proceed.
                    if (fragment.videoPrice > i3 && optInt <= 0) {
                        val rechargeDialog = RechargeDialog(fragment.requireActivity())
                        rechargeDialog.payCallback = VideoRechargeCallback(this)
                        rechargeDialog.dialog.show()
                        return
                    }
                } else if (fragment.audioPrice > i3) {
                    val rechargeDialog2 = RechargeDialog(fragment.requireActivity())
                    rechargeDialog2.payCallback = AudioRechargeCallback(this)
                    rechargeDialog2.dialog.show()
                    return
                }
                // The partner's ids are stored in MainActivity's static fields before the call is
                // placed.
                MainActivity.sendUserId = fragment.userId
                MainActivity.txCode = fragment.chatInfo.id
                val callParams = TUICallDefine.CallParams()
                val hashMap = HashMap<String, Any?>()
                hashMap.put("videoUrl", UserInfoHelper.getUserInfo(fragment.requireActivity()).data.video)
                // The caller's profile video URL travels as JSON in the call's user data.
                callParams.userData = Gson().toJson(hashMap)
                TUICallKit.createInstance(fragment.requireActivity()).call(
                    fragment.chatInfo.id,
                    mediaType,
                    callParams,
                    null
                )
            } else {
                ToastUtil.toastShortMessage(jSONObject.optString("msg"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onError(apiException: ApiException?) {}
}
