/*
 * Holds the views of a settings screen: a title bar with back icon, eight rows, four row icons,
 * seven divider views and a version text. No inflate or bind is provided, so the caller finds all
 * twenty-three views and passes them to the constructor, which assigns them unchecked.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class SettingsMenuPage {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The seven dividers are typed as plain View because only their visibility or layout matters to
   * holders of this class. They appear last in the constructor's parameter list.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivIcon3;

  @NonNull
  public final ImageView ivIcon4;

  @NonNull
  public final LinearLayout llRow1;

  @NonNull
  public final LinearLayout llRow2;

  @NonNull
  public final LinearLayout llRow3;

  @NonNull
  public final LinearLayout llRow4;

  @NonNull
  public final LinearLayout llRow5;

  @NonNull
  public final LinearLayout llRow6;

  @NonNull
  public final LinearLayout llRow7;

  @NonNull
  public final LinearLayout llRow8;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvVersion;

  /**
   * Parameter order differs from field order. rlTitleBar sits between llRow5 and llRow6, tvVersion
   * follows llRow8, and divider1 to divider7 come last, so positional arguments must follow this
   * signature.
   */
  public SettingsMenuPage(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivIcon1, @NonNull ImageView ivIcon2, @NonNull ImageView ivIcon3,
      @NonNull ImageView ivIcon4, @NonNull LinearLayout llRow1, @NonNull LinearLayout llRow2,
      @NonNull LinearLayout llRow3, @NonNull LinearLayout llRow4, @NonNull LinearLayout llRow5,
      @NonNull RelativeLayout rlTitleBar, @NonNull LinearLayout llRow6,
      @NonNull LinearLayout llRow7, @NonNull LinearLayout llRow8, @NonNull TextView tvVersion,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull View divider5, @NonNull View divider6,
      @NonNull View divider7) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.llRow1 = llRow1;
    this.llRow2 = llRow2;
    this.llRow3 = llRow3;
    this.llRow4 = llRow4;
    this.llRow5 = llRow5;
    this.rlTitleBar = rlTitleBar;
    this.llRow6 = llRow6;
    this.llRow7 = llRow7;
    this.llRow8 = llRow8;
    this.tvVersion = tvVersion;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
  }

}
