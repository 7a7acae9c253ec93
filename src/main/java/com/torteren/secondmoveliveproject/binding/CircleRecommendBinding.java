/*
 * Binds binding_circle_recommend, a ConstraintLayout screen with a refreshable list, a count label
 * and an empty-state label. inflate inflates against the parent, attaches only on request, and
 * delegates to bind. bind supplies four required children, and the constructor then fetches four
 * more views from the root itself.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class CircleRecommendBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEmpty;

  /**
   * rvRecommend, rvRefreshLayout, tvJoin and tvRefresh are each null when no view with their id
   * exists under the root; tvRefresh is declared as a SmartRefreshLayout, so the view with id
   * tv_refresh must be of that class or the implicit cast throws ClassCastException.
   */
  public final androidx.recyclerview.widget.RecyclerView rvRecommend;

  public final com.scwang.smartrefresh.layout.SmartRefreshLayout rvRefreshLayout;

  public final android.widget.TextView tvJoin;

  public final com.scwang.smartrefresh.layout.SmartRefreshLayout tvRefresh;

  public CircleRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvCount, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvCount = tvCount;
    this.tvEmpty = tvEmpty;
    this.rvRecommend = rootView.findViewById(R.id.rv_recommend);
    this.rvRefreshLayout = rootView.findViewById(R.id.rv_refresh_layout);
    this.tvJoin = rootView.findViewById(R.id.tv_join);
    this.tvRefresh = rootView.findViewById(R.id.tv_refresh);
  }

  public static CircleRecommendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams of the parent's kind;
    // addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.binding_circle_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the views of binding_circle_recommend.xml (ids: the fields' names in snake case). */
  public static CircleRecommendBinding bind(View rootView) {
    // The cast needs a ConstraintLayout root; tv_count and tv_empty are both TextViews, so
    // swapping them would compile yet bind each field to the other label.
    return new CircleRecommendBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.recycler_view),
        rootView.findViewById(R.id.refresh_layout),
        rootView.findViewById(R.id.tv_count),
        rootView.findViewById(R.id.tv_empty));
  }
}
