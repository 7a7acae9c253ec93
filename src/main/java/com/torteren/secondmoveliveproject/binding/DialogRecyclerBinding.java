/*
 * Binds dialog_recycler, a dialog with a title, a cancel label and a RecyclerView list. inflate
 * creates the tree with no parent and passes it to bind, which casts the root and resolves the
 * three children by id in constructor order.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.R;

public final class DialogRecyclerBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  public DialogRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  /** Inflates dialog_recycler.xml, not attached to a parent. */
  @NonNull
  public static DialogRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Because no parent is given, layout_ attributes on the root element have no effect until the
    // caller puts the view into a container, such as a dialog's content area.
    return bind(inflater.inflate(R.layout.dialog_recycler, null, false));
  }

  @NonNull
  public static DialogRecyclerBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout; tv_cancel must come before tv_title to match the
    // constructor, since both are TextViews and a swap would compile.
    return new DialogRecyclerBinding((LinearLayout) rootView, rootView.findViewById(R.id.recycler_view),
        rootView.findViewById(R.id.tv_cancel), rootView.findViewById(R.id.tv_title));
  }
}
