/*
 * Gives typed, final references to the views of the binding_activity_user_profile layout, whose
 * root must be a LinearLayout. inflate builds a fresh detached tree and hands its root to bind,
 * which looks up each child by id and passes them to the constructor. The constructor stores those
 * views and then resolves one more image view itself.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActivityUserProfileBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ConstraintLayout constraintRoot;
    @NonNull
    public final ImageFilterView ivAvatar;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageFilterView ivBadge;
    @NonNull
    public final ImageFilterView ivCover;
    @NonNull
    public final ImageFilterView ivVip;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvFans;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final TextView tvLikes;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTip;

    public final android.widget.ImageView ivCode;
    public ActivityUserProfileBinding(@NonNull LinearLayout rootView,
                                       @NonNull ConstraintLayout constraintRoot, @NonNull ImageFilterView ivAvatar,
                                       @NonNull ImageView ivBack, @NonNull ImageFilterView ivCover,
                                       @NonNull ImageFilterView ivBadge, @NonNull ImageFilterView ivVip,
                                       @NonNull LinearLayout llContent, @NonNull TextView tvAge,
                                       @NonNull TextView tvCity, @NonNull TextView tvName,
                                       @NonNull TextView tvFollow, @NonNull TextView tvFans,
                                       @NonNull TextView tvLikes, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.constraintRoot = constraintRoot;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.ivCover = ivCover;
        this.ivBadge = ivBadge;
        this.ivVip = ivVip;
        this.llContent = llContent;
        this.tvAge = tvAge;
        this.tvCity = tvCity;
        this.tvName = tvName;
        this.tvFollow = tvFollow;
        this.tvFans = tvFans;
        this.tvLikes = tvLikes;
        this.tvTip = tvTip;
        this.ivCode = rootView.findViewById(R.id.iv_code);
    }

  public static ActivityUserProfileBinding inflate(LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no container layout params and is attached
    // nowhere; the caller must place rootView itself.
    return bind(inflater.inflate(R.layout.binding_activity_user_profile, null, false));
  }

  /** Binds the views of binding_activity_user_profile.xml (ids: the fields' names in snake case). */
  public static ActivityUserProfileBinding bind(View rootView) {
    // Arguments must follow the constructor's parameter order, which differs from the field order
    // (ivCover before ivBadge, tvName before tvFollow); swapping two views of one type would
    // compile and bind the wrong view.
    return new ActivityUserProfileBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.constraint_root),
        rootView.findViewById(R.id.iv_avatar),
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.iv_cover),
        rootView.findViewById(R.id.iv_badge),
        rootView.findViewById(R.id.iv_vip),
        rootView.findViewById(R.id.ll_content),
        rootView.findViewById(R.id.tv_age),
        rootView.findViewById(R.id.tv_city),
        rootView.findViewById(R.id.tv_name),
        rootView.findViewById(R.id.tv_follow),
        rootView.findViewById(R.id.tv_fans),
        rootView.findViewById(R.id.tv_likes),
        rootView.findViewById(R.id.tv_tip));
  }
}
