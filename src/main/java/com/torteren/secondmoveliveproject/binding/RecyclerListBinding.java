/*
 * Inflates or binds a layout holding one RecyclerView under a LinearLayout root; inflate creates
 * the tree from binding_recycler_list and passes it to bind.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding {
    public final LinearLayout rootView;
    public final RecyclerView rvList;

    public RecyclerListBinding(LinearLayout rootView, RecyclerView rvList) {
        this.rootView = rootView;
        this.rvList = rvList;
    }

  public static RecyclerListBinding inflate(LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's XML layout parameters are ignored, so the
    // caller places rootView.
    return bind(inflater.inflate(R.layout.binding_recycler_list, null, false));
  }

  /** Binds the views of binding_recycler_list.xml (ids: the fields' names in snake case). */
  public static RecyclerListBinding bind(View rootView) {
    // rvList is null if the tree lacks rv_list, and a root of another class throws
    // ClassCastException.
    return new RecyclerListBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.rv_list));
  }
}
