/*
 * Forwards submitted text to the fragment as msg_text_short and drops submissions that arrive as a
 * fast double click.
 */
package com.by.im.ui

import com.by.im.listener.TextInputListener
import com.tencent.RxRetrofitHttp.utils.DoubleUtils

class TextSubmitListener(private val fragment: ChatFragment) : TextInputListener {

    override fun onTextSubmit(str: String) {
        if (!DoubleUtils.isFastDoubleClick()) {
            fragment.sendTextMessage("msg_text_short", str)
        }
    }
}
