/*
 * Inflates or binds a layout with a subtitle text view, avatar and cover ImageFilterViews, an
 * icon, cancel, name, description and time text views, and divider and line Views under a
 * LinearLayout root. inflate builds the tree from binding_user_profile_item and hands it to bind,
 * which looks up the ten children and passes them to the constructor in parameter order.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class UserProfileItemBinding {
    public final LinearLayout rootView;
    public final TextView tvSubtitle;
    public final ImageFilterView ivAvatar;
    public final ImageView ivIcon;
    public final ImageFilterView ivCover;
    public final TextView tvCancel;
    public final TextView tvName;
    public final TextView tvDesc;
    public final TextView tvTime;
    public final View viewDivider;
    public final View viewLine;

    /**
     * Stores the references as given. Parameters of the same type (two ImageFilterViews, five
     * TextViews, two Views) can be swapped without a compile error, so call sites must keep the
     * order.
     */
    public UserProfileItemBinding(LinearLayout rootView, TextView tvSubtitle, ImageFilterView ivAvatar, ImageView ivIcon, ImageFilterView ivCover, TextView tvCancel, TextView tvName, TextView tvDesc, TextView tvTime, View viewDivider, View viewLine) {
        this.rootView = rootView;
        this.tvSubtitle = tvSubtitle;
        this.ivAvatar = ivAvatar;
        this.ivIcon = ivIcon;
        this.ivCover = ivCover;
        this.tvCancel = tvCancel;
        this.tvName = tvName;
        this.tvDesc = tvDesc;
        this.tvTime = tvTime;
        this.viewDivider = viewDivider;
        this.viewLine = viewLine;
    }

  public static UserProfileItemBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so rootView is not attached and the root's XML layout parameters are
    // ignored.
    return bind(inflater.inflate(R.layout.binding_user_profile_item, null, false));
  }

  /** Binds the views of binding_user_profile_item.xml (ids: the fields' names in snake case). */
  public static UserProfileItemBinding bind(View rootView) {
    // Lookups mirror the constructor order; a missing id gives a null field, view_divider and
    // view_line accept any view class, and a root of another class throws ClassCastException.
    return new UserProfileItemBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.tv_subtitle),
        rootView.findViewById(R.id.iv_avatar),
        rootView.findViewById(R.id.iv_icon),
        rootView.findViewById(R.id.iv_cover),
        rootView.findViewById(R.id.tv_cancel),
        rootView.findViewById(R.id.tv_name),
        rootView.findViewById(R.id.tv_desc),
        rootView.findViewById(R.id.tv_time),
        rootView.findViewById(R.id.view_divider),
        rootView.findViewById(R.id.view_line));
  }
}
