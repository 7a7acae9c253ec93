/*
 * Binds a layout with a back button, a header row, a RelativeLayout, an item list and three text
 * views. inflate builds it without a parent, bind looks up seven views under the root, and the
 * constructor stores them as final fields.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TitleListBinding {
  public final LinearLayout rootView;

  public final ImageView ivBack;

  public final LinearLayout llHeader;

  public final RelativeLayout rlRoot;

  public final RecyclerView rvItems;

  public final TextView tvAction;

  public final TextView tvCount;

  public final TextView tvTitle;

  /**
   * The three TextViews are positional and share a type. A reorder here must be mirrored in bind.
   */
  public TitleListBinding(LinearLayout rootView, ImageView ivBack,
      LinearLayout llHeader, RelativeLayout rlRoot,
      RecyclerView rvItems, TextView tvAction, TextView tvCount,
      TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llHeader = llHeader;
    this.rlRoot = rlRoot;
    this.rvItems = rvItems;
    this.tvAction = tvAction;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  public static TitleListBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned root.
    return bind(inflater.inflate(R.layout.binding_title_list, null, false));
  }

  /** Binds the views of binding_title_list.xml (ids: the fields' names in snake case). */
  public static TitleListBinding bind(View rootView) {
    // The root must be a LinearLayout for this cast. Missing ids yield null fields.
    return new TitleListBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.ll_header),
        rootView.findViewById(R.id.rl_root),
        rootView.findViewById(R.id.rv_items),
        rootView.findViewById(R.id.tv_action),
        rootView.findViewById(R.id.tv_count),
        rootView.findViewById(R.id.tv_title));
  }
}
