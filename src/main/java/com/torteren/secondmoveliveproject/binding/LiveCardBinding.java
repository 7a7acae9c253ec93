/*
 * Binds an inflated card view with a LinearLayout root to typed references: an ImageFilterView
 * avatar, background and close images, an info LinearLayout, and subtitle, description, open and
 * title text views. There is no inflate method, so the caller inflates the layout and passes its
 * root to bind.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class LiveCardBinding {
    public final LinearLayout rootView;
    public final ImageFilterView ivAvatar;
    public final ImageView ivBg;
    public final ImageView ivClose;
    public final LinearLayout llInfo;
    public final TextView tvSubtitle;
    public final TextView tvDesc;
    public final TextView tvOpen;
    public final TextView tvTitle;

    /**
     * Keeps every reference exactly as supplied; nothing is checked for null.
     */
    public LiveCardBinding(LinearLayout rootView, ImageFilterView ivAvatar, ImageView ivBg, ImageView ivClose, LinearLayout llInfo, TextView tvSubtitle, TextView tvDesc, TextView tvOpen, TextView tvTitle) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.llInfo = llInfo;
        this.tvSubtitle = tvSubtitle;
        this.tvDesc = tvDesc;
        this.tvOpen = tvOpen;
        this.tvTitle = tvTitle;
    }

  /** Binds the views whose ids are the fields' names in snake case. */
  public static LiveCardBinding bind(View rootView) {
    // Lookups run under rootView in the constructor's parameter order; missing ids produce null
    // fields without any error, while a root of another class throws ClassCastException.
    return new LiveCardBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv_avatar),
        rootView.findViewById(R.id.iv_bg),
        rootView.findViewById(R.id.iv_close),
        rootView.findViewById(R.id.ll_info),
        rootView.findViewById(R.id.tv_subtitle),
        rootView.findViewById(R.id.tv_desc),
        rootView.findViewById(R.id.tv_open),
        rootView.findViewById(R.id.tv_title));
  }
}
