/*
 * Holds a dialog layout's title and content text views together with its LinearLayout root. Apart
 * from the constructor, bind is the only way to build it, so the caller inflates the layout first
 * and passes in its root.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.View;
import com.torteren.secondmoveliveproject.R;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class DialogContentBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public DialogContentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /** Binds the views of a layout whose ids are the fields' names in snake case. */
  @NonNull
  public static DialogContentBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout or the cast throws ClassCastException; the layout must
    // contain tv_content and tv_title, as findViewById returns null for an absent id.
    return new DialogContentBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.tv_content),
        rootView.findViewById(R.id.tv_title));
  }
}
