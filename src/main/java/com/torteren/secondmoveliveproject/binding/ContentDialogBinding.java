/*
 * Wraps an already inflated dialog view with typed access to its cancel, confirm and content text
 * views, a bottom Space and a close view; bind looks up four children while the constructor finds
 * the fifth.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.View;
import androidx.annotation.NonNull;
import com.torteren.secondmoveliveproject.R;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.legacy.widget.Space;

public final class ContentDialogBinding {
    public final LinearLayout rootView;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvContent;
    public final Space spaceBottom;
    public final TextView btnClose;

    public ContentDialogBinding(LinearLayout rootView, TextView tvCancel, TextView tvConfirm, TextView tvContent, Space spaceBottom) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.spaceBottom = spaceBottom;
        // btnClose is not a parameter: it is looked up under rootView during construction, so
        // direct constructor calls fill it too, and it is null when no R.id.btn_close view exists.
        this.btnClose = rootView.findViewById(R.id.btn_close);
    }

  /** Binds the views of a layout whose ids are the fields' names in snake case. */
  @NonNull
  public static ContentDialogBinding bind(@NonNull View rootView) {
    // Arguments follow the constructor's parameter order, and a missing id gives a null field
    // rather than an error.
    return new ContentDialogBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.tv_cancel),
        rootView.findViewById(R.id.tv_confirm),
        rootView.findViewById(R.id.tv_content),
        rootView.findViewById(R.id.space_bottom));
  }
}
