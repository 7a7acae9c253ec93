/*
 * Keeps four required texts and one optional amount text from a LinearLayout row, built by
 * inflating binding_item_circle_order or by binding an existing root.
 */
package com.torteren.secondmoveliveproject.binding;

import com.torteren.secondmoveliveproject.R;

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
     * The constructor fills it from rootView with no check; it is null when the layout has no
     * tv_amount view.
     */
    public final android.widget.TextView tvAmount;
    /**
     * The subtitle comes first among the texts, before description, time and title; bind passes
     * ids in that same order, and since all four are TextViews a mix-up would compile.
     */
    public ItemCircleOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSubtitle,
                                   @NonNull TextView tvDesc, @NonNull TextView tvTime,
                                   @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvDesc = tvDesc;
        this.tvSubtitle = tvSubtitle;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvAmount = rootView.findViewById(R.id.tv_amount);
    }

  public static ItemCircleOrderBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCircleOrderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the row root, which bind casts to LinearLayout;
    // parent gets the view only when asked and must then be non-null.
    android.view.View root = inflater.inflate(R.layout.binding_item_circle_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the views of binding_item_circle_order.xml (ids: the fields' names in snake case). */
  public static ItemCircleOrderBinding bind(android.view.View rootView) {
    return new ItemCircleOrderBinding(
        (LinearLayout) rootView,
        rootView.findViewById(R.id.tv_subtitle),
        rootView.findViewById(R.id.tv_desc),
        rootView.findViewById(R.id.tv_time),
        rootView.findViewById(R.id.tv_title));
  }
}
