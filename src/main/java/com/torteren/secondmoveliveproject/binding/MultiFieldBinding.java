package com.torteren.secondmoveliveproject.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Fields are final and assigned only by the constructor.
 */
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
   * Five LinearLayouts (rootView, llFirst, llSecond, llThird, llActions) and four TextViews are
   * matched by position. A reordered call still compiles, so keep the arguments aligned with the
   * field names.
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

}
