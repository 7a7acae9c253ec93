/*
 * Adapts RechargeDialog's pay-success hook for the matching screen and holds the
 * MatchRequestCallback that installed it on the dialog.
 */
package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.utils.RechargeDialog;

class MatchPayCallback implements RechargeDialog.PayCallback {
    private final MatchRequestCallback callback;

    MatchPayCallback(MatchRequestCallback matchRequestCallback) {
        this.callback = matchRequestCallback;
    }

    @Override
    public final void onPaySuccess() {
    }
}
