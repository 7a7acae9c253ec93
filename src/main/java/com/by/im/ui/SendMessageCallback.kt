/*
 * Handles the server's reply to a message-send check. On code 0 the fragment finishes sending. For
 * users whose profile sex is 1, the callback then counts contacts up to 20, records each one,
 * shows tips on the second and fourth counts, and checks group membership through AddGroupCallback
 * once the count reaches the profile's contactNum. Code 1002 opens a recharge dialog, and any
 * other code toasts the server's msg.
 */
package com.by.im.ui

import com.by.im.chat.ConversationHelper
import com.torteren.secondmoveliveproject.utils.AppBootstrap.ContactRecorder
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.utils.RechargeDialog
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import org.json.JSONException
import org.json.JSONObject

class SendMessageCallback(
    val fragment: ChatFragment,
    private val msgKey: String,
    private val type: Int,
    private val content: String,
    private val extra: String
) : SimpleCallBack<Any?>() {

    override fun onSuccess(o: Any?) {
        val str = o as String
        // When the fragment is detached or its activity is closing, the response is dropped and
        // nothing is sent or shown.
        if (!fragment.isAdded || fragment.requireActivity().isFinishing || fragment.requireActivity().isDestroyed) return

        try {
            val jSONObject = JSONObject(str)
            if (jSONObject.optInt("code") == 0) {
                // The message is handed on before any contact bookkeeping runs.
                fragment.afterMessageSent(msgKey, type, content, extra)
                // The cap of 20 gates all the steps below: once contactCount reaches 20, no more
                // records, tips or group checks happen.
                if (UserInfoHelper.getUserInfo(fragment.requireActivity()).data.sex == 1 && fragment.contactCount < 20) {
                    fragment.contactCount++
                    ContactRecorder.record(fragment.requireContext(), fragment.chatInfo.id)
                    // Tips appear only on the exact counts 2 and 4, so the third send shows none.
                    if (fragment.contactCount == 2) {
                        fragment.chatTipView.showTip()
                    } else if (fragment.contactCount == 4) {
                        fragment.chatTipView.showTip()
                    }
                    // With contactNum 3, the group check runs on every counted send from the third
                    // onward until the cap; AddGroupCallback only acts when joined is false.
                    if (fragment.contactCount >= UserInfoHelper.getUserInfo(fragment.requireContext()).data.contactNum) {
                        ConversationHelper.checkConversationInGroup(AddGroupCallback(this), fragment.chatInfo.id)
                    }
                }
            } else if (jSONObject.optInt("code") == 1002) {
                val rechargeDialog = RechargeDialog(fragment.requireActivity())
                rechargeDialog.payCallback = SendMessageRechargeCallback(this)
                rechargeDialog.dialog.show()
            } else {
                ToastUtil.toastShortMessage(jSONObject.optString("msg"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onError(apiException: ApiException?) {}
}
