/*
 * Holds a divider view and a point view from a LinearLayout root, inflated from
 * binding_indicator_item or bound from an existing tree.
 */
package com.torteren.secondmoveliveproject.binding;

import com.torteren.secondmoveliveproject.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class IndicatorItemBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final View vDivider;

    public final android.view.View vPoint;
    public IndicatorItemBinding(@NonNull LinearLayout rootView, @NonNull View vDivider) {
        this.rootView = rootView;
        this.vDivider = vDivider;
        this.vPoint = rootView.findViewById(R.id.v_point);
    }

  public static IndicatorItemBinding inflate(android.view.LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  public static IndicatorItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(R.layout.binding_indicator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the views of binding_indicator_item.xml (ids: the fields' names in snake case). */
  public static IndicatorItemBinding bind(android.view.View rootView) {
    // Only v_divider is looked up here; v_point is left to the constructor.
    return new IndicatorItemBinding(
        (LinearLayout) rootView,
        rootView.findViewById(R.id.v_divider));
  }
}
