package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.base.BaseActivityNew;

/** Mobile number display settings screen, opened from the mine tab and the function settings list. */
public class MobileShowConfigActivity extends BaseActivityNew {
}
