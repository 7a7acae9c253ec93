/*
 * Payment callback for the recharge dialog opened by a deferred send, with an empty success
 * handler.
 */
package com.by.im.ui

import com.torteren.secondmoveliveproject.utils.RechargeDialog

class SendActionRechargeCallback(private val sender: SendActionCallback) : RechargeDialog.PayCallback {
    override fun onPaySuccess() {}
}
