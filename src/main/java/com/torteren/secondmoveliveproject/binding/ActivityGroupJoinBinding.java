/*
 * Collects the views of the group-join screen into final fields. inflate builds the tree with no
 * parent and hands the root to bind, which casts it to RelativeLayout and looks up thirty more
 * views by id for the constructor. The constructor stores those, reuses the root as rootView, and
 * fills twenty further fields by looking them up beneath it. Every field is set once during
 * construction and never refreshed.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityGroupJoinBinding {
  /**
   * bind passes the inflated root here, so rlTop and rootView hold the same object. No view is
   * looked up by the id rl_top.
   */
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
   * ivCover through tvSignInNum are not constructor parameters. The constructor finds them under
   * rlTop, so each is null wherever the layout lacks its id.
   */
  public final android.widget.ImageView ivCover;

  public final android.widget.ImageView ivWchat;

  public final android.widget.ImageView ivZfb;

  public final android.widget.LinearLayout llEarnings;

  public final android.widget.LinearLayout llPay;

  public final android.widget.LinearLayout llQuit;

  public final android.widget.LinearLayout llRoot;

  public final android.widget.LinearLayout llWchat;

  public final android.widget.LinearLayout llZfb;

  public final android.widget.ProgressBar pbDiamond;

  public final androidx.recyclerview.widget.RecyclerView rvSign;

  public final androidx.recyclerview.widget.RecyclerView rvUser;

  public final android.widget.TextView tvBrowserNum;

  public final android.widget.TextView tvCircleId;

  public final android.widget.TextView tvDiamond;

  public final android.widget.TextView tvIntro;

  public final android.widget.TextView tvModel;

  public final android.widget.TextView tvOnlienNum;

  public final android.widget.TextView tvPrizePool;

  public final android.widget.TextView tvSignInNum;

  /**
   * Assigned from rlTop in the constructor rather than passed in, so it is the same reference as
   * rlTop.
   */
  public final RelativeLayout rootView;

  /**
   * There are thirty-one positional parameters, many of the same type. Their order must match the
   * argument list in bind exactly, because swapping two views of the same type compiles without
   * any error and binds them to the wrong fields.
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
    // Whatever RelativeLayout is passed first becomes both rlTop and rootView. It is also the
    // search root for the lookups that follow.
    this.rootView = rlTop;
    // These lookups search only rlTop and its subtree. Calling the constructor directly with a
    // view other than the layout root finds only what lies under that view, and leaves the rest
    // null.
    this.ivCover = rlTop.findViewById(R.id.iv_cover);
    this.ivWchat = rlTop.findViewById(R.id.iv_wchat);
    this.ivZfb = rlTop.findViewById(R.id.iv_zfb);
    this.llEarnings = rlTop.findViewById(R.id.ll_earnings);
    this.llPay = rlTop.findViewById(R.id.ll_pay);
    this.llQuit = rlTop.findViewById(R.id.ll_quit);
    this.llRoot = rlTop.findViewById(R.id.ll_root);
    this.llWchat = rlTop.findViewById(R.id.ll_wchat);
    this.llZfb = rlTop.findViewById(R.id.ll_zfb);
    this.pbDiamond = rlTop.findViewById(R.id.pb_diamond);
    this.rvSign = rlTop.findViewById(R.id.rv_sign);
    this.rvUser = rlTop.findViewById(R.id.rv_user);
    this.tvBrowserNum = rlTop.findViewById(R.id.tv_browser_num);
    this.tvCircleId = rlTop.findViewById(R.id.tv_circle_id);
    this.tvDiamond = rlTop.findViewById(R.id.tv_diamond);
    this.tvIntro = rlTop.findViewById(R.id.tv_intro);
    this.tvModel = rlTop.findViewById(R.id.tv_model);
    this.tvOnlienNum = rlTop.findViewById(R.id.tv_onlien_num);
    this.tvPrizePool = rlTop.findViewById(R.id.tv_prize_pool);
    this.tvSignInNum = rlTop.findViewById(R.id.tv_sign_in_num);
  }

  public static ActivityGroupJoinBinding inflate(LayoutInflater inflater) {
    // Inflating with no parent leaves the root without parent layout params. The caller must
    // attach the returned root itself.
    return bind(inflater.inflate(R.layout.binding_activity_group_join, null, false));
  }

  /** Binds the views of binding_activity_group_join.xml (ids: the fields' names in snake case). */
  public static ActivityGroupJoinBinding bind(View rootView) {
    // The root must be a RelativeLayout for this cast, and it becomes rlTop. The thirty lookups
    // that follow line up with the constructor parameters after rlTop, in the same order.
    return new ActivityGroupJoinBinding((RelativeLayout) rootView,
        rootView.findViewById(R.id.cl_body),
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.iv_poster),
        rootView.findViewById(R.id.iv_left_icon),
        rootView.findViewById(R.id.iv_right_icon),
        rootView.findViewById(R.id.ll_group_a),
        rootView.findViewById(R.id.ll_group_b),
        rootView.findViewById(R.id.ll_group_c),
        rootView.findViewById(R.id.ll_group_d),
        rootView.findViewById(R.id.ll_group_e),
        rootView.findViewById(R.id.ll_group_f),
        rootView.findViewById(R.id.ll_content),
        rootView.findViewById(R.id.ll_group_g),
        rootView.findViewById(R.id.ll_group_h),
        rootView.findViewById(R.id.ll_group_i),
        rootView.findViewById(R.id.pb_loading),
        rootView.findViewById(R.id.rv_top),
        rootView.findViewById(R.id.rv_bottom),
        rootView.findViewById(R.id.tv_first),
        rootView.findViewById(R.id.tv_second),
        rootView.findViewById(R.id.tv_left),
        rootView.findViewById(R.id.tv_middle),
        rootView.findViewById(R.id.tv_fourth),
        rootView.findViewById(R.id.tv_fifth),
        rootView.findViewById(R.id.tv_sixth),
        rootView.findViewById(R.id.tv_price),
        rootView.findViewById(R.id.tv_original),
        rootView.findViewById(R.id.tv_save),
        rootView.findViewById(R.id.tv_action),
        rootView.findViewById(R.id.tv_title));
  }
}
