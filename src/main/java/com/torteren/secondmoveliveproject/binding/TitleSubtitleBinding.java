package com.torteren.secondmoveliveproject.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds a root with a confirm text and a subtitle text. Fields are final and set only here.
 */
public final class TitleSubtitleBinding {
    public final LinearLayout rootView;
    public final TextView tvConfirm;
    public final TextView tvSubtitle;

    public TitleSubtitleBinding(LinearLayout rootView, TextView tvConfirm, TextView tvSubtitle) {
        this.rootView = rootView;
        this.tvConfirm = tvConfirm;
        this.tvSubtitle = tvSubtitle;
    }

}
