/*
 * Binds binding_item_header_container, a LinearLayout root holding an avatar, name, time and
 * status texts plus nested bindings. bind builds an ItemUserInfoBinding from user_info and an
 * OnlineUserItemBinding from extra_info before calling the constructor. The constructor then finds
 * four article views and builds two more nested bindings from in_info and in_footer. rootView is
 * private and this class gives no accessor for it.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.torteren.secondmoveliveproject.R;

public final class ItemHeaderContainerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemUserInfoBinding userInfo;

  @NonNull
  public final OnlineUserItemBinding extraInfo;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvStatus;

  /**
   * These four article views are null when their ids are absent from the layout.
   */
  public final ImageView ivArticleCover;

  public final TextView tvArticleTitle;

  public final TextView tvArticleDetail;

  public final TextView tvDesc;

  public final OnlineUserItemBinding inInfo;

  public final ItemUserInfoBinding inFooter;

  public ItemHeaderContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ItemUserInfoBinding userInfo, @NonNull OnlineUserItemBinding extraInfo,
      @NonNull ImageFilterView ivAvatar, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.userInfo = userInfo;
    this.extraInfo = extraInfo;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvStatus = tvStatus;
    this.ivArticleCover = rootView.findViewById(R.id.iv_article_cover);
    this.tvArticleTitle = rootView.findViewById(R.id.tv_article_title);
    this.tvArticleDetail = rootView.findViewById(R.id.tv_article_detail);
    this.tvDesc = rootView.findViewById(R.id.tv_desc);
    // Each nested binding is built from the included view found by id; ItemUserInfoBinding.bind
    // casts its root to ConstraintLayout, so in_footer must be one.
    this.inInfo = OnlineUserItemBinding.bind(rootView.findViewById(R.id.in_info));
    this.inFooter = ItemUserInfoBinding.bind(rootView.findViewById(R.id.in_footer));
  }

  /** Binds the views of binding_item_header_container.xml (ids: the fields' names in snake case). */
  public static ItemHeaderContainerBinding bind(View rootView) {
    // Both nested bindings are built before the outer object exists; if user_info is not a
    // ConstraintLayout, ItemUserInfoBinding.bind throws ClassCastException and no binding is
    // returned.
    return new ItemHeaderContainerBinding((LinearLayout) rootView,
        ItemUserInfoBinding.bind(rootView.findViewById(R.id.user_info)),
        OnlineUserItemBinding.bind(rootView.findViewById(R.id.extra_info)),
        rootView.findViewById(R.id.iv_avatar),
        rootView.findViewById(R.id.tv_name),
        rootView.findViewById(R.id.tv_time),
        rootView.findViewById(R.id.tv_status));
  }
}
