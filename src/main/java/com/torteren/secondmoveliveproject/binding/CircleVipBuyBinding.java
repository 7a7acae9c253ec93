/*
 * Binds the views of the circle VIP purchase layout. The one-argument inflate delegates to the
 * three-argument form with no parent. That form inflates without attaching, optionally adds the
 * root to the parent itself, then calls bind. bind casts the root to ConstraintLayout and looks up
 * fifteen views for the constructor, which stores them and looks up eight more beneath the root.
 */
package com.torteren.secondmoveliveproject.binding;

import com.torteren.secondmoveliveproject.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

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
   * llRoot through tvVip3 are looked up in the constructor, not in bind. Each is null if its id is
   * not under rootView.
   */
  public final android.widget.LinearLayout llRoot;

  public final android.widget.RelativeLayout rlVip1;

  public final android.widget.RelativeLayout rlVip2;

  public final android.widget.RelativeLayout rlVip3;

  public final androidx.recyclerview.widget.RecyclerView rvAction;

  public final android.widget.TextView tvVip1;

  public final android.widget.TextView tvVip2;

  public final android.widget.TextView tvVip3;

  /**
   * Sixteen positional parameters, several of the same type. Their order must stay aligned with
   * the argument list in bind.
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
    // These eight lookups search rootView's subtree. They run after the passed-in fields are
    // stored.
    this.llRoot = rootView.findViewById(R.id.ll_root);
    this.rlVip1 = rootView.findViewById(R.id.rl_vip1);
    this.rlVip2 = rootView.findViewById(R.id.rl_vip2);
    this.rlVip3 = rootView.findViewById(R.id.rl_vip3);
    this.rvAction = rootView.findViewById(R.id.rv_action);
    this.tvVip1 = rootView.findViewById(R.id.tv_vip1);
    this.tvVip2 = rootView.findViewById(R.id.tv_vip2);
    this.tvVip3 = rootView.findViewById(R.id.tv_vip3);
  }

  public static CircleVipBuyBinding inflate(android.view.LayoutInflater inflater) {
    // Passing null and false yields a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  public static CircleVipBuyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets a non-null parent supply layout
    // params for the root's layout_ attributes. The actual add is left to the step below.
    android.view.View root = inflater.inflate(R.layout.binding_circle_vip_buy, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it. The
    // root is then added to parent as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so its lookups see the same subtree either way. The
    // binding is returned whether or not the root was attached.
    return bind(root);
  }

  /** Binds the views of binding_circle_vip_buy.xml (ids: the fields' names in snake case). */
  public static CircleVipBuyBinding bind(android.view.View rootView) {
    // The root must be a ConstraintLayout for this cast. The fifteen lookups follow the
    // constructor's parameter order one to one.
    return new CircleVipBuyBinding(
        (ConstraintLayout) rootView,
        rootView.findViewById(R.id.iv_cover),
        rootView.findViewById(R.id.iv_avatar),
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.ll_content),
        rootView.findViewById(R.id.rl_top),
        rootView.findViewById(R.id.rl_middle),
        rootView.findViewById(R.id.rl_bottom),
        rootView.findViewById(R.id.rv_list),
        rootView.findViewById(R.id.tv_save),
        rootView.findViewById(R.id.tv_time),
        rootView.findViewById(R.id.tv_tip1),
        rootView.findViewById(R.id.tv_name),
        rootView.findViewById(R.id.tv_desc),
        rootView.findViewById(R.id.tv_cancel),
        rootView.findViewById(R.id.tv_confirm));
  }
}
