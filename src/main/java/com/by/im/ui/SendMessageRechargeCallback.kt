/*
 * Payment callback for the recharge dialog opened by a message send, with an empty success
 * handler.
 */
package com.by.im.ui

import com.torteren.secondmoveliveproject.utils.RechargeDialog

class SendMessageRechargeCallback(private val sender: SendMessageCallback) : RechargeDialog.PayCallback {
    override fun onPaySuccess() {}
}
