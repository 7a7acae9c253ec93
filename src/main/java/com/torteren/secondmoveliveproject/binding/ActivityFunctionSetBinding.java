package com.torteren.secondmoveliveproject.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds final references to twenty-one views. Nothing is validated or wired up here.
 */
public final class ActivityFunctionSetBinding {
  public final LinearLayout rootView;

  public final ImageView ivBack;

  public final ImageView ivDisturb;

  public final LinearLayout llAiChatSetting;

  public final LinearLayout llAutoMatch;

  public final LinearLayout llPhoneSetting;

  public final LinearLayout llChargeSettings;

  public final LinearLayout llCircle;

  public final LinearLayout llDisturb;

  public final LinearLayout llCallSetting;

  public final LinearLayout llPrivateSetting;

  public final RelativeLayout rlProfile;

  public final LinearLayout llFriendSetting;

  public final LinearLayout llShowMobile;

  public final LinearLayout llSafeSetting;

  public final LinearLayout llNoticeSetting;

  public final LinearLayout llBlackSetting;

  public final LinearLayout llOtherSetting;

  public final TextView tvCircle;

  public final TextView tvSettingName;

  public final TextView tvSettingHint;

  /**
   * Fifteen LinearLayout parameters, rootView included, are matched by position only. rlProfile
   * sits between llPrivateSetting and llFriendSetting, so misplacing it fails to compile. Swapping
   * two LinearLayouts does not fail, and binds the wrong row.
   */
  public ActivityFunctionSetBinding(LinearLayout rootView, ImageView ivBack,
      ImageView ivDisturb, LinearLayout llAiChatSetting,
      LinearLayout llAutoMatch, LinearLayout llPhoneSetting,
      LinearLayout llChargeSettings, LinearLayout llCircle,
      LinearLayout llDisturb, LinearLayout llCallSetting,
      LinearLayout llPrivateSetting, RelativeLayout rlProfile,
      LinearLayout llFriendSetting, LinearLayout llShowMobile,
      LinearLayout llSafeSetting, LinearLayout llNoticeSetting,
      LinearLayout llBlackSetting, LinearLayout llOtherSetting,
      TextView tvCircle, TextView tvSettingName,
      TextView tvSettingHint) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDisturb = ivDisturb;
    this.llAiChatSetting = llAiChatSetting;
    this.llAutoMatch = llAutoMatch;
    this.llPhoneSetting = llPhoneSetting;
    this.llChargeSettings = llChargeSettings;
    this.llCircle = llCircle;
    this.llDisturb = llDisturb;
    this.llCallSetting = llCallSetting;
    this.llPrivateSetting = llPrivateSetting;
    this.rlProfile = rlProfile;
    this.llFriendSetting = llFriendSetting;
    this.llShowMobile = llShowMobile;
    this.llSafeSetting = llSafeSetting;
    this.llNoticeSetting = llNoticeSetting;
    this.llBlackSetting = llBlackSetting;
    this.llOtherSetting = llOtherSetting;
    this.tvCircle = tvCircle;
    this.tvSettingName = tvSettingName;
    this.tvSettingHint = tvSettingHint;
  }

}
