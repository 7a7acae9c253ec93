package com.torteren.secondmoveliveproject.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Root row plus one divider, held as a plain View so any view type fits.
 */
public final class IndicatorItemBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final View vDivider;
    public IndicatorItemBinding(@NonNull LinearLayout rootView, @NonNull View vDivider) {
        this.rootView = rootView;
        this.vDivider = vDivider;
    }

}
