package com.torteren.secondmoveliveproject.activity.mine;

import com.torteren.secondmoveliveproject.base.BaseActivityNew;

/** Charge settings screen, opened from the mine tab and the function settings list. */
public class ChargeSettingsActivity extends BaseActivityNew {
}
