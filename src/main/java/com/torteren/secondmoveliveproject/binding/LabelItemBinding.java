/*
 * Pairs a LinearLayout root with one count text; it has only a constructor, which stores both as
 * given and does no lookup of its own.
 */
package com.torteren.secondmoveliveproject.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class LabelItemBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView tvCount;
    public LabelItemBinding(@NonNull LinearLayout rootView,
                             @NonNull TextView tvCount) {
        this.rootView = rootView;
        this.tvCount = tvCount;
    }

}
