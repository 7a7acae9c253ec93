/*
 * Keeps references to the views of an intimacy panel: an avatar, a switch icon, a RegionPicker,
 * four LinearLayout sections, a divider and two texts. Every reference arrives through the
 * constructor, which assigns them without lookups or checks. Locating the views is the caller's
 * job.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class IntimacyBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivSwitch1;

  @NonNull
  public final RegionPicker inputBar;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final TextView tvIntimacy;

  @NonNull
  public final TextView tvLevel;

  /**
   * llLeft, llRight, llCenter and llBottom are consecutive LinearLayout parameters, so a pair
   * swapped at the call site compiles without complaint, as does a swap of tvIntimacy and tvLevel.
   */
  public IntimacyBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterView ivAvatar,
      @NonNull ImageView ivSwitch1, @NonNull RegionPicker inputBar, @NonNull LinearLayout llLeft,
      @NonNull LinearLayout llRight, @NonNull LinearLayout llCenter, @NonNull LinearLayout llBottom,
      @NonNull View viewDivider, @NonNull TextView tvIntimacy, @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivSwitch1 = ivSwitch1;
    this.inputBar = inputBar;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.llCenter = llCenter;
    this.llBottom = llBottom;
    this.viewDivider = viewDivider;
    this.tvIntimacy = tvIntimacy;
    this.tvLevel = tvLevel;
  }

}
