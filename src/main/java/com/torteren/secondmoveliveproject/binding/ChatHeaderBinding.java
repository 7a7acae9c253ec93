/*
 * Holds a header's views, among them a back button, two rows, a RelativeLayout and a divider view,
 * in final fields set only by the constructor. There is no inflate or bind method, so whoever
 * creates it looks up the views and passes them in order.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ChatHeaderBinding {
  public final LinearLayout rootView;

  public final ImageView ivBack;

  public final LinearLayout llTop;

  public final LinearLayout llBottom;

  public final RelativeLayout rlRoot;

  public final TextView tvTitle2;

  public final View vLine;

  /**
   * Assigns each argument unchanged, so null arguments become null fields.
   */
  public ChatHeaderBinding(LinearLayout rootView, ImageView ivBack,
      LinearLayout llTop, LinearLayout llBottom,
      RelativeLayout rlRoot, TextView tvTitle2, View vLine) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTop = llTop;
    this.llBottom = llBottom;
    this.rlRoot = rlRoot;
    this.tvTitle2 = tvTitle2;
    this.vLine = vLine;
  }

}
