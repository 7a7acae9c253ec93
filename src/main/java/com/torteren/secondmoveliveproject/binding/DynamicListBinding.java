/*
 * Collects the views of a post list screen: a header binding, a cover and author block, loading,
 * empty and bottom bars, and a refreshable RecyclerView of posts. The one-argument inflate calls
 * the three-argument form, which inflates the layout, optionally adds it to the parent, and calls
 * bind. bind looks up nineteen children by id, wraps the include_header view in its own
 * TopBarOnline binding, and passes everything to the constructor, which finds three more image
 * views itself. No lookup is checked, so absent ids become null fields.
 */
package com.torteren.secondmoveliveproject.binding;

import com.torteren.secondmoveliveproject.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DynamicListBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Not a view but a binding object built by TopBarOnline.bind from the include_header view, so
   * the header's children are reached through it.
   */
  @NonNull
  public final TopBarOnline includeHeader;

  @NonNull
  public final ShapeableImageView sivCover;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final ImageFilterView ivAvatarFrame;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDynamic;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final View viewDivider;

  /**
   * The three image fields below are found by the constructor, not by bind, and are null when the
   * layout has no iv_avatar_left, iv_avatar_right or iv_icon.
   */
  public final android.widget.ImageView ivAvatarLeft;

  public final android.widget.ImageView ivAvatarRight;

  public final android.widget.ImageView ivIcon;

  /**
   * Stores its twenty arguments and then searches rootView for the three extra images, so building
   * this directly still needs the actual inflated root.
   */
  public DynamicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull TopBarOnline includeHeader,
      @NonNull ShapeableImageView sivCover, @NonNull ShapeableImageView sivAvatar,
      @NonNull ImageFilterView ivAvatarFrame, @NonNull ImageView ivMore,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llLoading, @NonNull LinearLayout llBottom,
      @NonNull ProgressBar progressBar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvDynamic, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvContent, @NonNull TextView tvLikeCount, @NonNull TextView tvCommentCount,
      @NonNull TextView tvShare, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.includeHeader = includeHeader;
    this.sivCover = sivCover;
    this.sivAvatar = sivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivMore = ivMore;
    this.llEmpty = llEmpty;
    this.llLoading = llLoading;
    this.llBottom = llBottom;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.rvDynamic = rvDynamic;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvContent = tvContent;
    this.tvLikeCount = tvLikeCount;
    this.tvCommentCount = tvCommentCount;
    this.tvShare = tvShare;
    this.viewDivider = viewDivider;
    this.ivAvatarLeft = rootView.findViewById(R.id.iv_avatar_left);
    this.ivAvatarRight = rootView.findViewById(R.id.iv_avatar_right);
    this.ivIcon = rootView.findViewById(R.id.iv_icon);
  }

  /**
   * Same as inflate(inflater, null, false): the view is created detached, with no layout params
   * from its root element.
   */
  public static DynamicListBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params unless attachToParent is true; then the root is
   * appended with addView, and a null parent throws NullPointerException there.
   */
  public static DynamicListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(R.layout.binding_dynamic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the views of binding_dynamic_list.xml (ids: the fields' names in snake case). */
  public static DynamicListBinding bind(android.view.View rootView) {
    // Arguments are evaluated left to right, so the ConstraintLayout cast fails first on a wrong
    // root type, before TopBarOnline.bind runs; the include_header lookup goes straight to
    // TopBarOnline.bind with no null check here.
    return new DynamicListBinding(
        (ConstraintLayout) rootView,
        rootView.findViewById(R.id.cl_content),
        TopBarOnline.bind(rootView.findViewById(R.id.include_header)),
        rootView.findViewById(R.id.siv_cover),
        rootView.findViewById(R.id.siv_avatar),
        rootView.findViewById(R.id.iv_avatar_frame),
        rootView.findViewById(R.id.iv_more),
        rootView.findViewById(R.id.ll_empty),
        rootView.findViewById(R.id.ll_loading),
        rootView.findViewById(R.id.ll_bottom),
        rootView.findViewById(R.id.progress_bar),
        rootView.findViewById(R.id.refresh_layout),
        rootView.findViewById(R.id.rv_dynamic),
        rootView.findViewById(R.id.tv_name),
        rootView.findViewById(R.id.tv_time),
        rootView.findViewById(R.id.tv_content),
        rootView.findViewById(R.id.tv_like_count),
        rootView.findViewById(R.id.tv_comment_count),
        rootView.findViewById(R.id.tv_share),
        rootView.findViewById(R.id.view_divider));
  }
}
