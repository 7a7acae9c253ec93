/*
 * Binds binding_my_look_circle, a LinearLayout holding a RecyclerView in a refresh layout. inflate
 * inflates against the parent, attaches on request, and calls bind. bind finds two children, and
 * the constructor looks up rv and rvRefreshLayout from the root.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MyLookCircleBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * rv and rvRefreshLayout are null when the layout lacks rv or rv_refresh_layout.
   */
  public final androidx.recyclerview.widget.RecyclerView rv;

  public final com.scwang.smartrefresh.layout.SmartRefreshLayout rvRefreshLayout;

  public MyLookCircleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rv = rootView.findViewById(R.id.rv);
    this.rvRefreshLayout = rootView.findViewById(R.id.rv_refresh_layout);
  }

  public static MyLookCircleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching happens below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.binding_my_look_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the views of binding_my_look_circle.xml (ids: the fields' names in snake case). */
  public static MyLookCircleBinding bind(View rootView) {
    // The cast needs a LinearLayout root.
    return new MyLookCircleBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.recycler_view),
        rootView.findViewById(R.id.refresh_layout));
  }
}
