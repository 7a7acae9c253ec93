/*
 * Supplies AutoMatchDialog.showRechargeDialog with a PayCallback, so a completed recharge triggers
 * no further action there.
 */
package com.torteren.secondmoveliveproject.dialog

import com.torteren.secondmoveliveproject.utils.RechargeDialog

// 空的支付回调，不做任何处理
class NoOpDialogListener : RechargeDialog.PayCallback {
    override fun onPaySuccess() {

    }
}
