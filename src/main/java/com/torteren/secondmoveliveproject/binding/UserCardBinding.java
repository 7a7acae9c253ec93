/*
 * Wraps a user card laid out in a ConstraintLayout: avatar, more icon, a RecyclerView and name and
 * info texts. bind receives a view inflated elsewhere, looks up the five children by id and passes
 * them in the constructor's parameter order. Lookups are not null-checked, and a root that is not
 * a ConstraintLayout throws ClassCastException.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class UserCardBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  public UserCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView ivAvatar,
      @NonNull ImageView ivMore, @NonNull RecyclerView rvList, @NonNull TextView tvInfo,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivMore = ivMore;
    this.rvList = rvList;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  /** Binds the views whose ids are the fields' names in snake case. */
  public static UserCardBinding bind(View rootView) {
    // tvInfo comes before tvName in both the lookups and the constructor; both are TextViews, so
    // reordering one side alone would swap them without a compile error.
    return new UserCardBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.iv_avatar),
        rootView.findViewById(R.id.iv_more),
        rootView.findViewById(R.id.rv_list),
        rootView.findViewById(R.id.tv_info),
        rootView.findViewById(R.id.tv_name));
  }
}
