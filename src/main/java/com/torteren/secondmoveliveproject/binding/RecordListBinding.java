/*
 * Holds typed references to the views of binding_record_list. inflate creates the tree with no
 * parent, and bind resolves three child views by id and passes them with the root to the
 * constructor, which only stores them.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RecordListBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rvList;

  public RecordListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlContainer, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlContainer = rlContainer;
    this.rvList = rvList;
  }

  public static RecordListBinding inflate(LayoutInflater inflater) {
    // The returned root is not attached, so the caller must add it to a parent or set it as
    // content.
    return bind(inflater.inflate(R.layout.binding_record_list, null, false));
  }

  /** Binds the views of binding_record_list.xml (ids: the fields' names in snake case). */
  public static RecordListBinding bind(View rootView) {
    // Requires a LinearLayout root, otherwise ClassCastException. Each found view must also match
    // its parameter type, for the same reason.
    return new RecordListBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.rl_container),
        rootView.findViewById(R.id.rv_list));
  }
}
