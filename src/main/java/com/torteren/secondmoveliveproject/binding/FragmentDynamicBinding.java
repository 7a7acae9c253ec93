/*
 * Binds binding_fragment_dynamic, a feed fragment rooted at a RelativeLayout with a refresh
 * layout, a refresh icon and an included empty-state block. inflate inflates against the parent,
 * attaches on request, and passes the root to bind. The constructor makes rootView the same object
 * as rlRoot, binds the included in_null view through IncludeNullBinding, and looks up
 * recyviewDynamicList and rlAlllayout by id.
 */
package com.torteren.secondmoveliveproject.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import com.torteren.secondmoveliveproject.R;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentDynamicBinding {
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final IncludeNullBinding emptyState;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final SmartRefreshLayout smartrefreshlayout;

  @NonNull
  public final TextView tvEmpty;

  public final RelativeLayout rootView;

  /**
   * inNull, recyviewDynamicList and rlAlllayout are resolved in the constructor; the last two are
   * null when their ids are absent from the tree.
   */
  public final IncludeNullBinding inNull;

  public final RecyclerView recyviewDynamicList;

  public final RelativeLayout rlAlllayout;

  public FragmentDynamicBinding(@NonNull RelativeLayout rlRoot,
      @NonNull IncludeNullBinding emptyState, @NonNull ImageView ivRefresh,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout llEmpty,
      @NonNull SmartRefreshLayout smartrefreshlayout, @NonNull TextView tvEmpty) {
    this.rlRoot = rlRoot;
    this.emptyState = emptyState;
    this.ivRefresh = ivRefresh;
    this.recyclerView = recyclerView;
    this.llEmpty = llEmpty;
    this.smartrefreshlayout = smartrefreshlayout;
    this.tvEmpty = tvEmpty;
    this.rootView = rlRoot;
    // The in_null view is found first and then handed to IncludeNullBinding.bind, so the nested
    // binding wraps the included layout's root.
    this.inNull = IncludeNullBinding.bind(rlRoot.findViewById(R.id.in_null));
    this.recyviewDynamicList = rlRoot.findViewById(R.id.recyview_dynamic_list);
    this.rlAlllayout = rlRoot.findViewById(R.id.rl_alllayout);
  }

  public static FragmentDynamicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.binding_fragment_dynamic, parent, false);
    // There is no null check here, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the views of binding_fragment_dynamic.xml (ids: the fields' names in snake case). */
  public static FragmentDynamicBinding bind(View rootView) {
    // The root must be a RelativeLayout for this cast; of the views bind passes, only iv_refresh
    // and smartrefreshlayout come from a lookup.
    return new FragmentDynamicBinding((RelativeLayout) rootView, null,
        rootView.findViewById(R.id.iv_refresh), null, null,
        rootView.findViewById(R.id.smartrefreshlayout), null);
  }
}
