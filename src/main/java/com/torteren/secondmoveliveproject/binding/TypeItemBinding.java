package com.torteren.secondmoveliveproject.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Root row and its single type label, both set once.
 */
public final class TypeItemBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView tvType;
    public TypeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.tvType = tvType;
    }

}
