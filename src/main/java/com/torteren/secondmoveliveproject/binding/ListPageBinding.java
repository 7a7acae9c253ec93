/*
 * Holds the views of binding_list_page as typed fields. inflate builds the tree with no parent,
 * and bind looks up three child views by id and passes them to the constructor. The constructor
 * stores them and then looks up rv on its own.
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

public final class ListPageBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Filled by a lookup on rootView in the constructor, so it is null when the layout has no view
   * with id rv. It is looked up independently of rvList.
   */
  public final androidx.recyclerview.widget.RecyclerView rv;

  public ListPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlContainer, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlContainer = rlContainer;
    this.rvList = rvList;
    this.rv = rootView.findViewById(R.id.rv);
  }

  public static ListPageBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.binding_list_page, null, false));
  }

  /** Binds the views of binding_list_page.xml (ids: the fields' names in snake case). */
  public static ListPageBinding bind(View rootView) {
    // The root must be a LinearLayout or the cast throws ClassCastException. The three ids follow
    // the constructor's parameter order.
    return new ListPageBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.rl_container),
        rootView.findViewById(R.id.rv_list));
  }
}
