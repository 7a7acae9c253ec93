/*
 * Builds a holder for the group manage screen's views. inflate creates the layout, bind finds the
 * views in it by id, and the private constructor stores them in final fields.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.torteren.secondmoveliveproject.R;

/** The group management screen: back, and the row that opens the group notice. */
public final class ActivityGroupManageBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llRoot;

  private ActivityGroupManageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llNotice, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llNotice = llNotice;
    this.llRoot = llRoot;
  }

  public static ActivityGroupManageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the root detached, so the caller must add it,
    // for example through setContentView.
    return bind(inflater.inflate(R.layout.activity_group_manage, null, false));
  }

  public static ActivityGroupManageBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new ActivityGroupManageBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.ll_notice),
        rootView.findViewById(R.id.ll_root));
  }
}
