/*
 * Binds an already inflated view holding an input field, an ImageFilterView cover, cancel,
 * description and time text views, and a line View under a LinearLayout root; the caller inflates
 * the layout and passes the root to bind.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class UserDetailBinding {
    public final LinearLayout rootView;
    public final EditText etInput;
    public final ImageFilterView ivCover;
    public final TextView tvCancel;
    public final TextView tvDesc;
    public final TextView tvTime;
    public final View viewLine;

    /**
     * Stores the six children and the root as passed, with no checks.
     */
    public UserDetailBinding(LinearLayout rootView, EditText etInput, ImageFilterView ivCover, TextView tvCancel, TextView tvDesc, TextView tvTime, View viewLine) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.ivCover = ivCover;
        this.tvCancel = tvCancel;
        this.tvDesc = tvDesc;
        this.tvTime = tvTime;
        this.viewLine = viewLine;
    }

  /** Binds the views whose ids are the fields' names in snake case. */
  public static UserDetailBinding bind(View rootView) {
    // viewLine is typed as a plain View, so any view class under view_line is accepted, while the
    // other lookups throw ClassCastException on a class mismatch; absent ids give null fields.
    return new UserDetailBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.et_input),
        rootView.findViewById(R.id.iv_cover),
        rootView.findViewById(R.id.tv_cancel),
        rootView.findViewById(R.id.tv_desc),
        rootView.findViewById(R.id.tv_time),
        rootView.findViewById(R.id.view_line));
  }
}
