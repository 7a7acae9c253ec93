/*
 * Holds a title TextView and its LinearLayout root, both supplied by the caller, since the class
 * has no bind or inflate.
 */
package com.torteren.secondmoveliveproject.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class TitleItemBinding {
    public final LinearLayout rootView;
    public final TextView tvTitle;

    public TitleItemBinding(LinearLayout rootView, TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

}
