/*
 * Pay callback handed to the RechargeDialog that PersonalDetailsActivityOld$17 opens; onPay is
 * empty, so a payment triggers no further step from here.
 */
package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.utils.RechargeDialog;

final class PersonalDetailsActivityOld$17$1
  implements RechargeDialog.PayCallback
{
  final PersonalDetailsActivityOld$17 callback;
  
  PersonalDetailsActivityOld$17$1(PersonalDetailsActivityOld$17 param17)
  {
    this.callback = param17;
  }
  
  @Override
  public final void onPay() {}
}
