/*
 * Payment callback for the recharge dialog opened before a video call, with an empty success
 * handler.
 */
package com.by.im.ui

import com.torteren.secondmoveliveproject.utils.RechargeDialog

class VideoRechargeCallback(private val sender: CallCheckCallback) : RechargeDialog.PayCallback {
    override fun onPaySuccess() {}
}
