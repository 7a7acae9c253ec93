/*
 * Binds binding_item_user_info, a ConstraintLayout row with left and right icons and label,
 * subtitle, value and status texts. bind casts the root and resolves six children. The constructor
 * then looks up five article views itself: a like icon, like, reply and scan counts, and a time.
 * ItemHeaderContainerBinding calls bind on two separate included views, and rootView is private
 * with no accessor here.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torteren.secondmoveliveproject.R;

public final class ItemUserInfoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconLeft;

  @NonNull
  public final ImageView ivIconRight;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvStatus;

  /**
   * These five views are null when their ids are missing; because one class binds more than one
   * included view, they can be present for one root and null for another.
   */
  public final ImageView ivArticleLike;

  public final TextView tvLikeNum;

  public final TextView tvReplyNum;

  public final TextView tvScanNum;

  public final TextView tvArticleTime;

  public ItemUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIconLeft,
      @NonNull ImageView ivIconRight, @NonNull TextView tvLabel, @NonNull TextView tvSubtitle,
      @NonNull TextView tvValue, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivIconLeft = ivIconLeft;
    this.ivIconRight = ivIconRight;
    this.tvLabel = tvLabel;
    this.tvSubtitle = tvSubtitle;
    this.tvValue = tvValue;
    this.tvStatus = tvStatus;
    this.ivArticleLike = rootView.findViewById(R.id.iv_article_like);
    this.tvLikeNum = rootView.findViewById(R.id.tv_like_num);
    this.tvReplyNum = rootView.findViewById(R.id.tv_reply_num);
    this.tvScanNum = rootView.findViewById(R.id.tv_scan_num);
    this.tvArticleTime = rootView.findViewById(R.id.tv_article_time);
  }

  /** Binds the views of binding_item_user_info.xml (ids: the fields' names in snake case). */
  public static ItemUserInfoBinding bind(View rootView) {
    // The root must be a ConstraintLayout; tv_label, tv_subtitle, tv_value and tv_status are all
    // TextViews and must stay in this order to match the constructor.
    return new ItemUserInfoBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.iv_icon_left),
        rootView.findViewById(R.id.iv_icon_right),
        rootView.findViewById(R.id.tv_label),
        rootView.findViewById(R.id.tv_subtitle),
        rootView.findViewById(R.id.tv_value),
        rootView.findViewById(R.id.tv_status));
  }
}
