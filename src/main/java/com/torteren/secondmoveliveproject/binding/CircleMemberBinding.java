/*
 * Gathers the views of a screen with a search field and two lists into one object. inflate creates
 * the tree, bind casts the root to LinearLayout and looks up five children, and the constructor
 * stores them and then looks up four more by id under the same root. Missing ids produce null
 * fields rather than errors.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class CircleMemberBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RecyclerView rvFirst;

  @NonNull
  public final RecyclerView rvSecond;

  /**
   * This field and the three after it are filled by the constructor's own lookups rather than by
   * parameters, so each is null when its id is absent.
   */
  public final android.widget.EditText etContent;

  public final android.widget.LinearLayout llRoot;

  public final androidx.recyclerview.widget.RecyclerView rvCommon;

  public final androidx.recyclerview.widget.RecyclerView rvSpecial;

  public CircleMemberBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlTitleBar, @NonNull RecyclerView rvFirst,
      @NonNull RecyclerView rvSecond) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.rlTitleBar = rlTitleBar;
    this.rvFirst = rvFirst;
    this.rvSecond = rvSecond;
    // These lookups search below rootView, so they run only after the root is known and do not
    // depend on the other parameters.
    this.etContent = rootView.findViewById(R.id.et_content);
    this.llRoot = rootView.findViewById(R.id.ll_root);
    this.rvCommon = rootView.findViewById(R.id.rv_common);
    this.rvSpecial = rootView.findViewById(R.id.rv_special);
  }

  public static CircleMemberBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add rootView to a
    // container for it to be shown.
    return bind(inflater.inflate(R.layout.binding_circle_member, null, false));
  }

  /** Binds the views of binding_circle_member.xml (ids: the fields' names in snake case). */
  public static CircleMemberBinding bind(View rootView) {
    // Throws ClassCastException if the inflated root is not a LinearLayout. Lookup results are
    // passed through unchecked.
    return new CircleMemberBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.et_search),
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.rl_title_bar),
        rootView.findViewById(R.id.rv_first),
        rootView.findViewById(R.id.rv_second));
  }
}
