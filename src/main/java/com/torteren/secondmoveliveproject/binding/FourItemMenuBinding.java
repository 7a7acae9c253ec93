/*
 * Inflates or binds a menu with four LinearLayout entries under a LinearLayout root; inflate
 * creates the tree from binding_four_item_menu and passes it to bind, which finds the entries by
 * id and builds the instance.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.LinearLayout;

public final class FourItemMenuBinding {
    public final LinearLayout rootView;
    public final LinearLayout llItem1;
    public final LinearLayout llItem2;
    public final LinearLayout llItem3;
    public final LinearLayout llItem4;

    public FourItemMenuBinding(LinearLayout rootView, LinearLayout llItem1, LinearLayout llItem2, LinearLayout llItem3, LinearLayout llItem4) {
        this.rootView = rootView;
        this.llItem1 = llItem1;
        this.llItem2 = llItem2;
        this.llItem3 = llItem3;
        this.llItem4 = llItem4;
    }

  public static FourItemMenuBinding inflate(LayoutInflater inflater) {
    // Inflating without a parent drops the root's XML layout parameters and attaches nothing, so
    // the caller must place rootView.
    return bind(inflater.inflate(R.layout.binding_four_item_menu, null, false));
  }

  /** Binds the views of binding_four_item_menu.xml (ids: the fields' names in snake case). */
  public static FourItemMenuBinding bind(View rootView) {
    // Entries map in order, ll_item1 to llItem1 through ll_item4 to llItem4; any missing one is
    // left null.
    return new FourItemMenuBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.ll_item1),
        rootView.findViewById(R.id.ll_item2),
        rootView.findViewById(R.id.ll_item3),
        rootView.findViewById(R.id.ll_item4));
  }
}
