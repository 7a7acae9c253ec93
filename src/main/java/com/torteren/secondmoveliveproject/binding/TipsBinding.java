/*
 * Binds an already inflated view of four tip text views under a LinearLayout root; the caller
 * inflates the layout and passes the root to bind.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class TipsBinding {
    public final LinearLayout rootView;
    public final TextView tvTip1;
    public final TextView tvTip2;
    public final TextView tvTip3;
    public final TextView tvTip4;

    public TipsBinding(LinearLayout rootView, TextView tvTip1, TextView tvTip2, TextView tvTip3, TextView tvTip4) {
        this.rootView = rootView;
        this.tvTip1 = tvTip1;
        this.tvTip2 = tvTip2;
        this.tvTip3 = tvTip3;
        this.tvTip4 = tvTip4;
    }

  /** Binds the views whose ids are the fields' names in snake case. */
  public static TipsBinding bind(View rootView) {
    // Ids tv_tip1 to tv_tip4 map in order to tvTip1 to tvTip4; an absent id leaves that field
    // null, and a root of another class throws ClassCastException.
    return new TipsBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.tv_tip1),
        rootView.findViewById(R.id.tv_tip2),
        rootView.findViewById(R.id.tv_tip3),
        rootView.findViewById(R.id.tv_tip4));
  }
}
