package com.torteren.secondmoveliveproject.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Fields are final and set only in the constructor. The views they point to stay mutable, so
 * callers change view state, never which view a field names.
 */
public final class CircleVipBuyBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivCover;

  public final ImageFilterView ivAvatar;

  public final ImageView ivBack;

  public final LinearLayout llContent;

  public final RelativeLayout rlTop;

  public final RelativeLayout rlMiddle;

  public final RelativeLayout rlBottom;

  public final RecyclerView rvList;

  public final TextView tvSave;

  public final TextView tvTime;

  public final TextView tvTip1;

  public final TextView tvName;

  public final TextView tvDesc;

  public final TextView tvCancel;

  public final TextView tvConfirm;

  /**
   * Three RelativeLayouts and then seven TextViews (tvSave through tvConfirm) are matched by
   * position only. An order slip compiles and silently binds the wrong view.
   */
  public CircleVipBuyBinding(ConstraintLayout rootView, ImageView ivCover,
      ImageFilterView ivAvatar, ImageView ivBack,
      LinearLayout llContent, RelativeLayout rlTop,
      RelativeLayout rlMiddle, RelativeLayout rlBottom,
      RecyclerView rvList, TextView tvSave, TextView tvTime,
      TextView tvTip1, TextView tvName, TextView tvDesc,
      TextView tvCancel, TextView tvConfirm) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.llContent = llContent;
    this.rlTop = rlTop;
    this.rlMiddle = rlMiddle;
    this.rlBottom = rlBottom;
    this.rvList = rvList;
    this.tvSave = tvSave;
    this.tvTime = tvTime;
    this.tvTip1 = tvTip1;
    this.tvName = tvName;
    this.tvDesc = tvDesc;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

}
