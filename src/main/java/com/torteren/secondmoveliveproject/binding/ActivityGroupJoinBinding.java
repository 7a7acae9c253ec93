package com.torteren.secondmoveliveproject.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Unlike the other holders here, this class has no rootView field; its first field is rlTop. All
 * fields are final and set only in the constructor.
 */
public final class ActivityGroupJoinBinding {
  public final RelativeLayout rlTop;

  public final ConstraintLayout clBody;

  public final ImageView ivBack;

  public final ShapeableImageView ivPoster;

  public final ImageView ivLeftIcon;

  public final ImageView ivRightIcon;

  public final LinearLayout llGroupA;

  public final LinearLayout llGroupB;

  public final LinearLayout llGroupC;

  public final LinearLayout llGroupD;

  public final LinearLayout llGroupE;

  public final LinearLayout llGroupF;

  public final LinearLayout llContent;

  public final LinearLayout llGroupG;

  public final LinearLayout llGroupH;

  public final LinearLayout llGroupI;

  public final ProgressBar pbLoading;

  public final RecyclerView rvTop;

  public final RecyclerView rvBottom;

  public final TextView tvFirst;

  public final TextView tvSecond;

  public final TextView tvLeft;

  public final TextView tvMiddle;

  public final TextView tvFourth;

  public final TextView tvFifth;

  public final TextView tvSixth;

  public final TextView tvPrice;

  public final TextView tvOriginal;

  public final TextView tvSave;

  public final TextView tvAction;

  public final TextView tvTitle;

  /**
   * Thirty-one positional parameters: ten LinearLayouts with llContent placed between llGroupF and
   * llGroupG, two RecyclerViews, and twelve TextViews. Any swap within one type compiles, so match
   * arguments to names, not to a count of how many came before.
   */
  public ActivityGroupJoinBinding(RelativeLayout rlTop, ConstraintLayout clBody,
      ImageView ivBack, ShapeableImageView ivPoster,
      ImageView ivLeftIcon, ImageView ivRightIcon,
      LinearLayout llGroupA, LinearLayout llGroupB,
      LinearLayout llGroupC, LinearLayout llGroupD,
      LinearLayout llGroupE, LinearLayout llGroupF,
      LinearLayout llContent, LinearLayout llGroupG,
      LinearLayout llGroupH, LinearLayout llGroupI,
      ProgressBar pbLoading, RecyclerView rvTop,
      RecyclerView rvBottom, TextView tvFirst, TextView tvSecond,
      TextView tvLeft, TextView tvMiddle, TextView tvFourth,
      TextView tvFifth, TextView tvSixth, TextView tvPrice,
      TextView tvOriginal, TextView tvSave, TextView tvAction,
      TextView tvTitle) {
    this.rlTop = rlTop;
    this.clBody = clBody;
    this.ivBack = ivBack;
    this.ivPoster = ivPoster;
    this.ivLeftIcon = ivLeftIcon;
    this.ivRightIcon = ivRightIcon;
    this.llGroupA = llGroupA;
    this.llGroupB = llGroupB;
    this.llGroupC = llGroupC;
    this.llGroupD = llGroupD;
    this.llGroupE = llGroupE;
    this.llGroupF = llGroupF;
    this.llContent = llContent;
    this.llGroupG = llGroupG;
    this.llGroupH = llGroupH;
    this.llGroupI = llGroupI;
    this.pbLoading = pbLoading;
    this.rvTop = rvTop;
    this.rvBottom = rvBottom;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvLeft = tvLeft;
    this.tvMiddle = tvMiddle;
    this.tvFourth = tvFourth;
    this.tvFifth = tvFifth;
    this.tvSixth = tvSixth;
    this.tvPrice = tvPrice;
    this.tvOriginal = tvOriginal;
    this.tvSave = tvSave;
    this.tvAction = tvAction;
    this.tvTitle = tvTitle;
  }

}
