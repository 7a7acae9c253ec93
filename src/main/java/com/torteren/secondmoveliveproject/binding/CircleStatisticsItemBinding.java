/*
 * Binds a statistics item whose LinearLayout root holds title, subtitle and value texts. The
 * one-argument inflate delegates to the three-argument form, which inflates, optionally attaches
 * and calls bind. bind supplies two texts to the constructor, and the constructor finds tvValue
 * itself.
 */
package com.torteren.secondmoveliveproject.binding;

import com.torteren.secondmoveliveproject.R;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class CircleStatisticsItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  public final android.widget.TextView tvValue;

  public CircleStatisticsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    // Stays null when the inflated tree has no tv_value.
    this.tvValue = rootView.findViewById(R.id.tv_value);
  }

  /**
   * Passes a null parent and false, so the view is created detached and no layout params come from
   * its root's XML attributes.
   */
  public static CircleStatisticsItemBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CircleStatisticsItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(R.layout.binding_circle_statistics_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the views of binding_circle_statistics_item.xml (ids: the fields' names in snake case). */
  public static CircleStatisticsItemBinding bind(android.view.View rootView) {
    return new CircleStatisticsItemBinding(
        (LinearLayout) rootView,
        rootView.findViewById(R.id.tv_title),
        rootView.findViewById(R.id.tv_subtitle));
  }
}
