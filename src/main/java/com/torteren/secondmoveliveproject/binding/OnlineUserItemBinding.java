/*
 * Wraps an already inflated online-user item whose root is a RelativeLayout. It gives access to
 * the avatar, the card, badge and sex icons, an info container and three text views. bind resolves
 * eight ids for the constructor, and the constructor resolves two more itself. There is no inflate
 * method, so the caller supplies the view.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.torteren.secondmoveliveproject.R;

public final class OnlineUserItemBinding {
    /**
     * The root is private and has no shown accessor, so code outside this class reaches the item
     * only through the child fields.
     */
    private final RelativeLayout rlRoot;
    public final ImageFilterView ifvAvatar;
    public final CardView cvCard;
    public final ImageView ivBadge;
    public final ImageView ivSex;
    public final LinearLayout llInfo;
    public final TextView tvName;
    public final TextView tvOnline;
    public final TextView tvStatus;
    public final ImageView civDyHeader;
    public final ImageView ivAttr;

    public OnlineUserItemBinding(RelativeLayout rlRoot,
            ImageFilterView ifvAvatar,
            CardView cvCard,
            ImageView ivBadge,
            ImageView ivSex,
            LinearLayout llInfo,
            TextView tvName,
            TextView tvOnline,
            TextView tvStatus) {
        this.rlRoot = rlRoot;
        this.ifvAvatar = ifvAvatar;
        this.cvCard = cvCard;
        this.ivBadge = ivBadge;
        this.ivSex = ivSex;
        this.llInfo = llInfo;
        this.tvName = tvName;
        this.tvOnline = tvOnline;
        this.tvStatus = tvStatus;
        // civDyHeader and ivAttr are looked up here rather than passed in, so both bind and a
        // direct constructor call fill them. Each is null when the root has no view with that id.
        this.civDyHeader = rlRoot.findViewById(R.id.civ_dy_header);
        this.ivAttr = rlRoot.findViewById(R.id.iv_attr);
    }

    /** Binds the views of binding_online_user_item.xml (ids: the fields' names in snake case). */
    public static OnlineUserItemBinding bind(View rootView) {
        // A root that is not a RelativeLayout throws ClassCastException here. A missing child id
        // only yields a null field.
        return new OnlineUserItemBinding((RelativeLayout) rootView,
                rootView.findViewById(R.id.ifv_avatar),
                rootView.findViewById(R.id.cv_card),
                rootView.findViewById(R.id.iv_badge),
                rootView.findViewById(R.id.iv_sex),
                rootView.findViewById(R.id.ll_info),
                rootView.findViewById(R.id.tv_name),
                rootView.findViewById(R.id.tv_online),
                rootView.findViewById(R.id.tv_status));
    }
}
