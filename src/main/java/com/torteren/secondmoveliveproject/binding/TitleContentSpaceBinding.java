/*
 * Binds an inflated dialog view of cancel, confirm, content and title text views plus a bottom
 * Space under a LinearLayout root; bind resolves the children, and the constructor only stores
 * them.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.View;
import androidx.annotation.NonNull;
import com.torteren.secondmoveliveproject.R;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.legacy.widget.Space;

public final class TitleContentSpaceBinding {
    public final LinearLayout rootView;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvContent;
    public final TextView tvTitle;
    public final Space spaceBottom;

    /**
     * Keeps each reference as passed and does no lookups of its own.
     */
    public TitleContentSpaceBinding(LinearLayout rootView, TextView tvCancel, TextView tvConfirm, TextView tvContent, TextView tvTitle, Space spaceBottom) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.spaceBottom = spaceBottom;
    }

  /** Binds the views of a layout whose ids are the fields' names in snake case. */
  @NonNull
  public static TitleContentSpaceBinding bind(@NonNull View rootView) {
    // @NonNull adds no runtime check: a null rootView throws NullPointerException at the first
    // findViewById, and missing ids give null fields.
    return new TitleContentSpaceBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.tv_cancel),
        rootView.findViewById(R.id.tv_confirm),
        rootView.findViewById(R.id.tv_content),
        rootView.findViewById(R.id.tv_title),
        rootView.findViewById(R.id.space_bottom));
  }
}
