package com.torteren.secondmoveliveproject.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class OnlineUserItemBinding {
    private final RelativeLayout rlRoot;
    public final ImageFilterView ifvAvatar;
    public final CardView cvCard;
    public final ImageView ivBadge;
    public final ImageView ivSex;
    public final LinearLayout llInfo;
    public final TextView tvName;
    public final TextView tvOnline;
    public final TextView tvStatus;

    /**
     * tvName, tvOnline and tvStatus share a type, so only their position keeps them apart. Every
     * reference is stored without a null check.
     */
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
    }
}
