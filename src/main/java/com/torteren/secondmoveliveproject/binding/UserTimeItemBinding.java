/*
 * Holds an avatar image and name, time and date texts inside a ConstraintLayout, inflated from
 * binding_user_time_item or bound from an existing tree; inflate finishes in bind.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class UserTimeItemBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageFilterView ivAvatar;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTime;
    /**
     * The texts arrive as name, time, date; bind passes tv_name, tv_time and tv_date in that
     * order, and since all three are TextViews a reordering would compile and put text in the
     * wrong view.
     */
    public UserTimeItemBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ImageFilterView ivAvatar, @NonNull TextView tvName,
                                @NonNull TextView tvTime, @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

  public static UserTimeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the item root bind casts; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.binding_user_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the views of binding_user_time_item.xml (ids: the fields' names in snake case). */
  public static UserTimeItemBinding bind(View rootView) {
    return new UserTimeItemBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.iv_avatar),
        rootView.findViewById(R.id.tv_name),
        rootView.findViewById(R.id.tv_time),
        rootView.findViewById(R.id.tv_date));
  }
}
