package com.torteren.secondmoveliveproject.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class PriceItemBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final LinearLayout llPrice;
    @NonNull
    public final TextView tvUnit;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvPriceOld;
    /**
     * The four TextView parameters follow llPrice in the order tvPriceOld, tvPrice, tvUnit, tvTip,
     * not the field order. A mix-up compiles and only shows up at runtime as text in the wrong
     * place.
     */
    public PriceItemBinding(@NonNull RelativeLayout rootView,
                             @NonNull ImageView ivIcon,
                             @NonNull LinearLayout llPrice,
                             @NonNull TextView tvPriceOld,
                             @NonNull TextView tvPrice,
                             @NonNull TextView tvUnit,
                             @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.llPrice = llPrice;
        this.tvUnit = tvUnit;
        this.tvPrice = tvPrice;
        this.tvTip = tvTip;
        this.tvPriceOld = tvPriceOld;
    }

}
