/*
 * Wraps the views of binding_circle_create, whose root is a SmartRefreshLayout. Both inflate
 * overloads lead to bind, which casts the root and finds recycler_view and refresh_layout. The
 * constructor then makes rootView the same object as refreshLayoutTop and looks up rvCreate
 * beneath it.
 */
package com.torteren.secondmoveliveproject.binding;

import com.torteren.secondmoveliveproject.R;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class CircleCreateBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Null when no view under the root has the id rv_create, because findViewById returns null for
   * an absent id.
   */
  public final androidx.recyclerview.widget.RecyclerView rvCreate;

  public final SmartRefreshLayout rootView;

  public CircleCreateBinding(@NonNull SmartRefreshLayout refreshLayoutTop,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.refreshLayoutTop = refreshLayoutTop;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootView = refreshLayoutTop;
    this.rvCreate = refreshLayoutTop.findViewById(R.id.rv_create);
  }

  public static CircleCreateBinding inflate(android.view.LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no LayoutParams from a
    // container yet.
    return inflate(inflater, null, false);
  }

  public static CircleCreateBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply matching
    // LayoutParams, while addView below does the attaching; when attachToParent is true, parent
    // must not be null.
    android.view.View root = inflater.inflate(R.layout.binding_circle_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the views of binding_circle_create.xml (ids: the fields' names in snake case). */
  public static CircleCreateBinding bind(android.view.View rootView) {
    return new CircleCreateBinding(
        (SmartRefreshLayout) rootView,
        rootView.findViewById(R.id.recycler_view),
        rootView.findViewById(R.id.refresh_layout));
  }
}
