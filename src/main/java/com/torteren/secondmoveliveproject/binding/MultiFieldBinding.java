/*
 * Binds a layout with a search input, three field rows, an action row and four text views. inflate
 * builds the tree without a parent and hands its root to bind. bind looks up ten views by id and
 * passes them in constructor order, and the constructor just stores them.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class MultiFieldBinding {
  public final LinearLayout rootView;

  public final EditText etSearch;

  public final ImageView ivBack;

  public final LinearLayout llFirst;

  public final LinearLayout llSecond;

  public final LinearLayout llThird;

  public final LinearLayout llActions;

  public final TextView tvHint;

  public final TextView tvValue;

  public final TextView tvUnit;

  public final TextView tvExtra;

  /**
   * The four LinearLayouts and the four TextViews are positional. Reorder them here only together
   * with bind, because a mismatch still compiles.
   */
  public MultiFieldBinding(LinearLayout rootView, EditText etSearch,
      ImageView ivBack, LinearLayout llFirst, LinearLayout llSecond,
      LinearLayout llThird, LinearLayout llActions, TextView tvHint,
      TextView tvValue, TextView tvUnit, TextView tvExtra) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.llThird = llThird;
    this.llActions = llActions;
    this.tvHint = tvHint;
    this.tvValue = tvValue;
    this.tvUnit = tvUnit;
    this.tvExtra = tvExtra;
  }

  public static MultiFieldBinding inflate(LayoutInflater inflater) {
    // The root is inflated detached, with no parent layout params, and must be attached by the
    // caller.
    return bind(inflater.inflate(R.layout.binding_multi_field, null, false));
  }

  /** Binds the views of binding_multi_field.xml (ids: the fields' names in snake case). */
  public static MultiFieldBinding bind(View rootView) {
    // The root must be a LinearLayout for this cast. Each lookup fills the constructor parameter
    // at the same position.
    return new MultiFieldBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.et_search),
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.ll_first),
        rootView.findViewById(R.id.ll_second),
        rootView.findViewById(R.id.ll_third),
        rootView.findViewById(R.id.ll_actions),
        rootView.findViewById(R.id.tv_hint),
        rootView.findViewById(R.id.tv_value),
        rootView.findViewById(R.id.tv_unit),
        rootView.findViewById(R.id.tv_extra));
  }
}
