package com.torteren.secondmoveliveproject.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ShowDiamondBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageFilterView ivBanner;

  @NonNull
  public final MagicIndicator indicator;

  /**
   * Despite its name, this holds a nested InRechargeBinding, not a view. Its views are reached
   * through that object.
   */
  @NonNull
  public final InRechargeBinding viewPager;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvDecline;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * The parameters follow neither field order nor type grouping. The trailing TextViews are
   * accept, decline and subtitle, and divider comes last.
   */
  public ShowDiamondBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgreement,
      @NonNull ImageView ivIcon, @NonNull InRechargeBinding viewPager,
      @NonNull MagicIndicator indicator, @NonNull ImageFilterView ivBanner,
      @NonNull TextView tvAccept, @NonNull TextView tvDecline, @NonNull TextView tvSubtitle,
      @NonNull View divider) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.ivIcon = ivIcon;
    this.viewPager = viewPager;
    this.indicator = indicator;
    this.ivBanner = ivBanner;
    this.tvAccept = tvAccept;
    this.tvDecline = tvDecline;
    this.tvSubtitle = tvSubtitle;
    this.divider = divider;
  }

}
