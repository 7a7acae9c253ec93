/*
 * Exposes a user card's avatar, card container, three icons, info container, and age and name
 * texts under a ConstraintLayout root. inflate creates binding_user_info_card and optionally adds
 * it to parent. It then delegates to bind, which looks up eight ids and passes them in constructor
 * order.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class UserInfoCardBinding {
    public final ConstraintLayout rootView;
    public final ImageFilterView ifvAvatar;
    public final CardView cvCard;
    public final ImageView ivIcon;
    public final ImageView ivBadge;
    public final ImageView ivSex;
    public final LinearLayout llInfo;
    public final TextView tvAge;
    public final TextView tvName;

    /**
     * Parameters are matched by position. The three ImageViews share a type, as do the two
     * TextViews, so bind must keep this order or the icons and texts swap without a compile error.
     */
    public UserInfoCardBinding(ConstraintLayout rootView,
            ImageFilterView ifvAvatar,
            CardView cvCard,
            ImageView ivIcon,
            ImageView ivBadge,
            ImageView ivSex,
            LinearLayout llInfo,
            TextView tvAge,
            TextView tvName) {
        this.rootView = rootView;
        this.ifvAvatar = ifvAvatar;
        this.cvCard = cvCard;
        this.ivIcon = ivIcon;
        this.ivBadge = ivBadge;
        this.ivSex = ivSex;
        this.llInfo = llInfo;
        this.tvAge = tvAge;
        this.tvName = tvName;
    }

  public static UserInfoCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters and must be non-null when attachToParent is true. The view
    // is added by addView, so inflate returns the layout root.
    View root = inflater.inflate(R.layout.binding_user_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the views of binding_user_info_card.xml (ids: the fields' names in snake case). */
  public static UserInfoCardBinding bind(View rootView) {
    // No lookup is checked, so missing ids give null fields.
    return new UserInfoCardBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.ifv_avatar),
        rootView.findViewById(R.id.cv_card),
        rootView.findViewById(R.id.iv_icon),
        rootView.findViewById(R.id.iv_badge),
        rootView.findViewById(R.id.iv_sex),
        rootView.findViewById(R.id.ll_info),
        rootView.findViewById(R.id.tv_age),
        rootView.findViewById(R.id.tv_name));
  }
}
