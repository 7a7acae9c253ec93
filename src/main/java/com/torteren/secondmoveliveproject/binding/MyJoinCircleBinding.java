/*
 * Holds the views of fragment_my_join_circle: a LinearLayout root with a RecyclerView and its
 * refresh layout. bind takes an already inflated root, since this class has no inflate.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torteren.secondmoveliveproject.R;

public final class MyJoinCircleBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public MyJoinCircleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /** Binds the views of fragment_my_join_circle.xml. */
  @NonNull
  public static MyJoinCircleBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout or the cast throws ClassCastException; both ids must exist,
    // since findViewById returns null otherwise.
    return new MyJoinCircleBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.recycler_view),
        rootView.findViewById(R.id.refresh_layout));
  }
}
