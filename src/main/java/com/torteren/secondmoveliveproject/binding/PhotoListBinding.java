/*
 * Pairs a LinearLayout root with the RecyclerView it contains. inflate creates binding_photo_list,
 * adds it to parent only when asked, and passes the root to bind, which looks up the list by id.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class PhotoListBinding {

    /**
     * 根视图：LinearLayout
     */
    public final LinearLayout rootView;

    // ---------- 内容区 ----------
    /**
     * 列表容器
     */
    public final RecyclerView rvItems;

    public PhotoListBinding(LinearLayout rootView,
            RecyclerView rvItems) {
        this.rootView = rootView;
        this.rvItems = rvItems;
    }

  public static PhotoListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView makes the inflater return the layout's own
    // root rather than parent. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.binding_photo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the views of binding_photo_list.xml (ids: the fields' names in snake case). */
  public static PhotoListBinding bind(View rootView) {
    // If the layout has no rv_items view, rvItems is null.
    return new PhotoListBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.rv_items));
  }
}
