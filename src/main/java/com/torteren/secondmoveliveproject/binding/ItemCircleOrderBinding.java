package com.torteren.secondmoveliveproject.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ItemCircleOrderBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    /**
     * tvSubtitle comes before tvDesc here, unlike the field order. All four text views share one
     * type, so the compiler cannot catch a swapped argument.
     */
    public ItemCircleOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSubtitle,
                                   @NonNull TextView tvDesc, @NonNull TextView tvTime,
                                   @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvDesc = tvDesc;
        this.tvSubtitle = tvSubtitle;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

}
