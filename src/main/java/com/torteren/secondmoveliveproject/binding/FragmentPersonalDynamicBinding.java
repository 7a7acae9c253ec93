/*
 * Binds binding_fragment_personal_dynamic, a personal feed rooted at a RelativeLayout. inflate
 * inflates against the parent, attaches on request, and calls bind. The constructor binds the
 * included in_null block through IncludeNullBinding and looks up tvUnlock and tvUnlock1 by id.
 * getRoot returns rlRoot.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import com.torteren.secondmoveliveproject.R;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentPersonalDynamicBinding {
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final IncludeNullBinding emptyState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final View viewDivider;

  public final IncludeNullBinding inNull;

  /**
   * tvUnlock and tvUnlock1 are null when their ids are absent from the tree.
   */
  public final TextView tvUnlock;

  public final TextView tvUnlock1;

  public FragmentPersonalDynamicBinding(@NonNull RelativeLayout rlRoot,
      @NonNull IncludeNullBinding emptyState, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout llEmpty, @NonNull TextView tvTitle, @NonNull TextView tvSubtitle,
      @NonNull View viewDivider) {
    this.rlRoot = rlRoot;
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
    this.llEmpty = llEmpty;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.viewDivider = viewDivider;
    // The nested binding is created from the view with id in_null, so it wraps the included
    // layout's root.
    this.inNull = IncludeNullBinding.bind(rlRoot.findViewById(R.id.in_null));
    this.tvUnlock = rlRoot.findViewById(R.id.tv_unlock);
    this.tvUnlock1 = rlRoot.findViewById(R.id.tv_unlock1);
  }

  @NonNull
  public RelativeLayout getRoot() {
    // Returns rlRoot, the same view that bind received and cast.
    return rlRoot;
  }

  public static FragmentPersonalDynamicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; with attachToParent true, addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.binding_fragment_personal_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the views of binding_fragment_personal_dynamic.xml (ids: the fields' names in snake case). */
  public static FragmentPersonalDynamicBinding bind(View rootView) {
    // The root must be a RelativeLayout for this cast to succeed.
    return new FragmentPersonalDynamicBinding((RelativeLayout) rootView, null,
        rootView.findViewById(R.id.recycler_view), null, null, null, null);
  }
}
