/*
 * Wraps a list dialog layout: bind takes an already inflated view, casts its root to LinearLayout,
 * and looks up a RecyclerView, a cancel text and a title by id.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class DialogListBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  public DialogListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList,
      @NonNull TextView tvCancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  /** Binds the views whose ids are the fields' names in snake case. */
  public static DialogListBinding bind(View rootView) {
    // The caller must pass the root of this layout; passing a child or another layout's root
    // either throws ClassCastException on the cast or leaves fields null.
    return new DialogListBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.rv_list),
        rootView.findViewById(R.id.tv_cancel),
        rootView.findViewById(R.id.tv_title));
  }
}
