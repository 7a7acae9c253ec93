/*
 * Binds an inflated dialog view with cancel, confirm, content and title text views and a bottom
 * Space under a LinearLayout root; bind looks the children up, and the constructor stores them.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.legacy.widget.Space;

public final class TitleContentDialogBinding {
    public final LinearLayout rootView;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvContent;
    public final TextView tvTitle;
    public final Space spaceBottom;

    /**
     * Accepts any references, including null, and keeps them unchanged.
     */
    public TitleContentDialogBinding(LinearLayout rootView, TextView tvCancel, TextView tvConfirm, TextView tvContent, TextView tvTitle, Space spaceBottom) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.spaceBottom = spaceBottom;
    }

  /** Binds the views whose ids are the fields' names in snake case. */
  public static TitleContentDialogBinding bind(View rootView) {
    // Lookups follow the constructor's parameter order; absent ids give null fields, and a root
    // other than a LinearLayout throws ClassCastException.
    return new TitleContentDialogBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.tv_cancel),
        rootView.findViewById(R.id.tv_confirm),
        rootView.findViewById(R.id.tv_content),
        rootView.findViewById(R.id.tv_title),
        rootView.findViewById(R.id.space_bottom));
  }
}
