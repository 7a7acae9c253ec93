/*
 * Wraps the views of binding_circle_search so callers reach them as typed fields. Either inflate
 * overload creates the tree and calls bind. bind resolves five child views, wraps the
 * view_included subtree with IncludeNullBinding.bind, and passes everything to the constructor.
 * The constructor then resolves four more views by id on rootView.
 */
package com.torteren.secondmoveliveproject.binding;

import com.torteren.secondmoveliveproject.R;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class CircleSearchBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final IncludeNullBinding viewIncluded;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSettingRow;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvHeader;

  /**
   * Set in the constructor by an id lookup on rootView, so it is null when the layout has no
   * et_content. The same applies to llRoot, rv and tvSearch.
   */
  public final android.widget.EditText etContent;

  public final android.widget.LinearLayout llRoot;

  public final androidx.recyclerview.widget.RecyclerView rv;

  public final android.widget.TextView tvSearch;

  public CircleSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etNickname,
      @NonNull IncludeNullBinding viewIncluded, @NonNull ImageView ivBack,
      @NonNull LinearLayout llSettingRow, @NonNull RecyclerView rvList,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.viewIncluded = viewIncluded;
    this.ivBack = ivBack;
    this.llSettingRow = llSettingRow;
    this.rvList = rvList;
    this.tvHeader = tvHeader;
    this.etContent = rootView.findViewById(R.id.et_content);
    this.llRoot = rootView.findViewById(R.id.ll_root);
    this.rv = rootView.findViewById(R.id.rv);
    this.tvSearch = rootView.findViewById(R.id.tv_search);
  }

  public static CircleSearchBinding inflate(android.view.LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  public static CircleSearchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // The false flag is required: inflating with true would return parent rather than the new
    // root, and bind would then cast and search the wrong view. Passing parent still lets the
    // inflater build layout params suited to it.
    android.view.View root = inflater.inflate(R.layout.binding_circle_search, parent, false);
    // With attachToParent true, the root is added as parent's last child, so this path needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the views of binding_circle_search.xml (ids: the fields' names in snake case). */
  public static CircleSearchBinding bind(android.view.View rootView) {
    return new CircleSearchBinding(
        (LinearLayout) rootView,
        rootView.findViewById(R.id.et_nickname),
        IncludeNullBinding.bind(rootView.findViewById(R.id.view_included)),
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.ll_setting_row),
        rootView.findViewById(R.id.rv_list),
        rootView.findViewById(R.id.tv_header));
  }
}
