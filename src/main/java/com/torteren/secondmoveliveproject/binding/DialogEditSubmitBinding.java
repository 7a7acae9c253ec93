/*
 * Gives typed access to an edit-and-submit dialog: a text field, an attachment image, a limit
 * label and a submit label under a LinearLayout root. bind takes an already inflated root and
 * resolves each child by a camel-case id, where the other bindings here use snake-case ids.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.torteren.secondmoveliveproject.R;

public final class DialogEditSubmitBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageFilterView ivAttachment;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvSubmit;

  public DialogEditSubmitBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ImageFilterView ivAttachment, @NonNull TextView tvLimit,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivAttachment = ivAttachment;
    this.tvLimit = tvLimit;
    this.tvSubmit = tvSubmit;
  }

  /** Binds the views of dialog_want_gift_content.xml (ids: the fields' names). */
  public static DialogEditSubmitBinding bind(View rootView) {
    // The root must be a LinearLayout; each camel-case id must exist in the layout, since
    // findViewById returns null for an absent id and the constructor stores whatever it receives.
    return new DialogEditSubmitBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.etContent),
        rootView.findViewById(R.id.ivAttachment),
        rootView.findViewById(R.id.tvLimit),
        rootView.findViewById(R.id.tvSubmit));
  }
}
