/*
 * Gathers the views of the function-settings screen into one object of final fields. inflate
 * creates the tree from the layout with no parent and passes its root to bind. bind looks up
 * twenty-eight views by id and passes them, with the root, into the constructor, which only stores
 * them. No view is looked up again after construction, so a field whose id is missing stays null
 * for the life of the binding.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ActivityFunctionSetBinding {
  /**
   * The inflated root itself, as handed to bind. Callers attach this view to a window or parent,
   * since inflate does not.
   */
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

  /**
   * This is the only RelativeLayout among the looked-up views. The view found for rl_profile must
   * be a RelativeLayout, or the cast of that lookup throws ClassCastException.
   */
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
   * This field is found by its own id under rootView. It is a separate view from rootView unless
   * the layout gives the root itself the id root_layout, because findViewById also checks the view
   * it is called on.
   */
  public final LinearLayout rootLayout;

  public final LinearLayout llMeiyan;

  public final LinearLayout llSetting;

  public final LinearLayout llAutonyShiming;

  public final LinearLayout llXieyi;

  public final LinearLayout llYaoqing;

  public final LinearLayout llYaoqingNew;

  public final TextView tvAuthStatus;


  /**
   * The parameters are positional and most share the LinearLayout type. Swapping two of them still
   * compiles but binds the wrong views, so keep this order matched one to one with the argument
   * list in bind.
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
      TextView tvSettingHint, LinearLayout rootLayout, LinearLayout llMeiyan, LinearLayout llSetting, LinearLayout llAutonyShiming, LinearLayout llXieyi, LinearLayout llYaoqing, LinearLayout llYaoqingNew, TextView tvAuthStatus) {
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
    this.rootLayout = rootLayout;
    this.llMeiyan = llMeiyan;
    this.llSetting = llSetting;
    this.llAutonyShiming = llAutonyShiming;
    this.llXieyi = llXieyi;
    this.llYaoqing = llYaoqing;
    this.llYaoqingNew = llYaoqingNew;
    this.tvAuthStatus = tvAuthStatus;
  }

  public static ActivityFunctionSetBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attach, the returned root carries no parent layout params. The
    // caller must add it to a window or container.
    return bind(inflater.inflate(R.layout.binding_activity_function_set, null, false));
  }

  /** Binds the views of binding_activity_function_set.xml (ids: the fields' names in snake case). */
  public static ActivityFunctionSetBinding bind(View rootView) {
    // The root must be a LinearLayout for this cast. Each lookup below maps to the constructor
    // parameter at the same position, and a missing id yields null for that field instead of an
    // error.
    return new ActivityFunctionSetBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.iv_disturb),
        rootView.findViewById(R.id.ll_ai_chat_setting),
        rootView.findViewById(R.id.ll_auto_match),
        rootView.findViewById(R.id.ll_phone_setting),
        rootView.findViewById(R.id.ll_charge_settings),
        rootView.findViewById(R.id.ll_circle),
        rootView.findViewById(R.id.ll_disturb),
        rootView.findViewById(R.id.ll_call_setting),
        rootView.findViewById(R.id.ll_private_setting),
        rootView.findViewById(R.id.rl_profile),
        rootView.findViewById(R.id.ll_friend_setting),
        rootView.findViewById(R.id.ll_show_mobile),
        rootView.findViewById(R.id.ll_safe_setting),
        rootView.findViewById(R.id.ll_notice_setting),
        rootView.findViewById(R.id.ll_black_setting),
        rootView.findViewById(R.id.ll_other_setting),
        rootView.findViewById(R.id.tv_circle),
        rootView.findViewById(R.id.tv_setting_name),
        rootView.findViewById(R.id.tv_setting_hint),
        rootView.findViewById(R.id.root_layout),
        rootView.findViewById(R.id.ll_meiyan),
        rootView.findViewById(R.id.ll_setting),
        rootView.findViewById(R.id.ll_autony_shiming),
        rootView.findViewById(R.id.ll_xieyi),
        rootView.findViewById(R.id.ll_yaoqing),
        rootView.findViewById(R.id.ll_yaoqing_new),
        rootView.findViewById(R.id.tv_auth_status));
  }
}
