/*
 * Handles the server's check for a deferred send. Code 0 runs the supplied SendAction, but only
 * for the msg_custom_exchange_pic type. Code 1002 opens a recharge dialog, and any other code
 * shows the server's msg as a toast. On a JSON error the stack trace is printed and the action is
 * not run.
 */
package com.by.im.ui

import com.torteren.secondmoveliveproject.utils.RechargeDialog
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import org.json.JSONException
import org.json.JSONObject

class SendActionCallback(
    private val fragment: ChatFragment,
    private val msgType: String,
    private val action: ChatFragment.SendAction
) : SimpleCallBack<Any?>() {

    override fun onSuccess(o: Any?) {
        val str = o as String
        // When the fragment is detached or its activity is finishing or destroyed, a late response
        // neither runs the action nor shows a dialog.
        if (!fragment.isAdded || fragment.requireActivity().isFinishing || fragment.requireActivity().isDestroyed) return

        try {
            val jSONObject = JSONObject(str)
            if (jSONObject.optInt("code") == 0) {
                // Other message types pass the check without running their action.
                when (msgType) {
                    "msg_custom_exchange_pic" -> {
                        action.execute()
                    }
                }
            } else if (jSONObject.optInt("code") == 1002) {
                val rechargeDialog = RechargeDialog(fragment.requireActivity())
                rechargeDialog.payCallback = SendActionRechargeCallback(this)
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
