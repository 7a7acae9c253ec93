/*
 * Handles the price check for a paid message. Code 0 sends the original content with the money
 * value returned by the server. Code 1007 carries a prompt and replacement text joined by an
 * underscore in msg; the replacement is placed in the input box and sent instead, and the prompt
 * is toasted. Any other code only toasts msg.
 */
package com.by.im.ui

import com.google.gson.Gson
import com.torteren.secondmoveliveproject.bean.BaseWrapperBean
import com.torteren.secondmoveliveproject.bean.ImMessageMoney
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException

class SendPaidCallback(
    private val fragment: ChatFragment,
    private val msgKey: String,
    private val content: String
) : SimpleCallBack<Any?>() {

    override fun onSuccess(o: Any?) {
        val str = o as String
        if (!fragment.isAdded || fragment.requireActivity().isFinishing || fragment.requireActivity().isDestroyed) return

        // The type token lets data deserialise as ImMessageMoney, which the casts below rely on.
        val baseWrapperBean = Gson().fromJson<BaseWrapperBean<*>>(str, MoneyTypeToken(this).type)
        if (baseWrapperBean.code == 0) {
            fragment.sendPaidMessage(msgKey, content, (baseWrapperBean.data as ImMessageMoney).money)
            return
        }
        if (baseWrapperBean.code == 1007) {
            // Same result as Java's String.split: trailing empty parts are dropped
            val split = baseWrapperBean.msg.split("_").dropLastWhile { it.isEmpty() }
            // Exactly one underscore, as in msg "tip_hello", sends "hello" and toasts "tip".
            if (split.size == 2) {
                fragment.chatView.getInputLayout().mTextInput.setText(split[1])
                fragment.sendPaidMessage(msgKey, split[1], (baseWrapperBean.data as ImMessageMoney).money)
                ToastUtils.showToast(split[0])
                return
            } else if (split.size > 2) {
                val i2 = baseWrapperBean.msg.indexOf("_")
                val substring = baseWrapperBean.msg.substring(0, i2)
                val substring2 = baseWrapperBean.msg.substring(i2 + 1)
                fragment.chatView.getInputLayout().mTextInput.setText(substring2)
                fragment.sendPaidMessage(msgKey, substring2, (baseWrapperBean.data as ImMessageMoney).money)
                ToastUtils.showToast(substring)
                return
            } else {
                return
            }
        }
        // Codes other than 0 and 1007 only toast the message.
        ToastUtils.showToast(baseWrapperBean.msg)
    }

    override fun onError(apiException: ApiException?) {}
}
