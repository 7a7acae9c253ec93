/*
 * Inflates or binds a menu with three LinearLayout entries plus cancel and title text views under
 * a LinearLayout root. inflate builds the tree from binding_three_item_menu and passes it to bind,
 * which resolves the five children by id and hands them to the constructor.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class ThreeItemMenuBinding {
    public final LinearLayout rootView;
    public final LinearLayout llItem1;
    public final LinearLayout llItem2;
    public final LinearLayout llItem3;
    public final TextView tvCancel;
    public final TextView tvTitle;

    public ThreeItemMenuBinding(LinearLayout rootView, LinearLayout llItem1, LinearLayout llItem2, LinearLayout llItem3, TextView tvCancel, TextView tvTitle) {
        this.rootView = rootView;
        this.llItem1 = llItem1;
        this.llItem2 = llItem2;
        this.llItem3 = llItem3;
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
    }

  public static ThreeItemMenuBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is not attached and its XML layout parameters are dropped.
    return bind(inflater.inflate(R.layout.binding_three_item_menu, null, false));
  }

  /** Binds the views of binding_three_item_menu.xml (ids: the fields' names in snake case). */
  public static ThreeItemMenuBinding bind(View rootView) {
    // Entries map in order, ll_item1 to llItem1 through ll_item3 to llItem3; a missing id leaves
    // null, and a root that is not a LinearLayout throws ClassCastException.
    return new ThreeItemMenuBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.ll_item1),
        rootView.findViewById(R.id.ll_item2),
        rootView.findViewById(R.id.ll_item3),
        rootView.findViewById(R.id.tv_cancel),
        rootView.findViewById(R.id.tv_title));
  }
}
