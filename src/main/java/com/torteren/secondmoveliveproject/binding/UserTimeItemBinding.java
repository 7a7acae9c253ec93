package com.torteren.secondmoveliveproject.binding;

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
     * The order here is tvName, tvTime, tvDate, while the fields list tvDate first. All three are
     * TextView, so the compiler cannot catch a swap.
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

}
