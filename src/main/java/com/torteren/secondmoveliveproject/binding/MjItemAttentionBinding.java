package com.torteren.secondmoveliveproject.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Root layout and one avatar. Both fields are final and are set only in the constructor.
 */
public final class MjItemAttentionBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageFilterView ivAvatar;
    public MjItemAttentionBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ImageFilterView ivAvatar) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
    }

}
