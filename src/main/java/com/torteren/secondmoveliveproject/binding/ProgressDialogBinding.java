/*
 * Binds an inflated dialog view made of a ProgressBar and a content TextView under a LinearLayout
 * root.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.View;
import androidx.annotation.NonNull;
import com.torteren.secondmoveliveproject.R;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class ProgressDialogBinding {
    public final LinearLayout rootView;
    public final ProgressBar progressBar;
    public final TextView tvContent;

    public ProgressDialogBinding(LinearLayout rootView, ProgressBar progressBar, TextView tvContent) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvContent = tvContent;
    }

  /** Binds the views of a layout whose ids are the fields' names in snake case. */
  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    // The @NonNull annotations do not check anything at runtime: a null rootView throws
    // NullPointerException at the first findViewById, and absent ids leave null fields.
    return new ProgressDialogBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.progress_bar),
        rootView.findViewById(R.id.tv_content));
  }
}
