/*
 * Send-button handler for the text input: empty input shows a prompt toast, and otherwise the
 * current text goes to the fragment as msg_text.
 */
package com.by.im.ui

import android.text.TextUtils
import android.view.View
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.RxRetrofitHttp.utils.DoubleUtils

class SendTextClickListener(private val fragment: ChatFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        if (TextUtils.isEmpty(fragment.chatView.getInputLayout().mTextInput.getText().toString())) {
            ToastUtils.showToast("请输入内容")
            return
        }
        // Rapid repeat taps are ignored, so one tap burst sends at most one message.
        if (!DoubleUtils.isFastDoubleClick()) {
            fragment.sendTextMessage("msg_text", fragment.chatView.getInputLayout().mTextInput.getText().toString())
        }
    }
}
