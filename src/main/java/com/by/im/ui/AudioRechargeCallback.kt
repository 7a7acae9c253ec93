/*
 * Payment callback for the recharge dialog opened before an audio call, with an empty success
 * handler.
 */
package com.by.im.ui

import com.torteren.secondmoveliveproject.utils.RechargeDialog

class AudioRechargeCallback(private val sender: CallCheckCallback) : RechargeDialog.PayCallback {
    override fun onPaySuccess() {}
}
