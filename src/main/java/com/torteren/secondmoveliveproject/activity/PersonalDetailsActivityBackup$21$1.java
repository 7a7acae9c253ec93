/*
 * PayCallback attached to the recharge dialog. Its onPayFinished is empty, so finishing a payment
 * does not start the call from here.
 */
package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.utils.RechargeDialog.PayCallback;

final class PersonalDetailsActivityBackup$21$1 implements PayCallback {
    final PersonalDetailsActivityBackup$21 owner;

    PersonalDetailsActivityBackup$21$1(PersonalDetailsActivityBackup$21 owner) {
        this.owner = owner;
    }

    @Override
    public final void onPayFinished() {

    }
}
