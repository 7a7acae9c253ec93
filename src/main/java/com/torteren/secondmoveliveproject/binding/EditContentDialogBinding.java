/*
 * Wraps an already inflated dialog view that pairs an EditText with cancel, confirm and content
 * text views and a bottom Space; bind finds each child by id, and the constructor only stores
 * them.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.View;
import androidx.annotation.NonNull;
import com.torteren.secondmoveliveproject.R;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.legacy.widget.Space;

public final class EditContentDialogBinding {
    public final LinearLayout rootView;
    public final EditText etContent;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvContent;
    public final Space spaceBottom;

    /**
     * Stores the references as given, with no null checks, so any view the layout lacks stays null
     * in its field.
     */
    public EditContentDialogBinding(LinearLayout rootView, EditText etContent, TextView tvCancel, TextView tvConfirm, TextView tvContent, Space spaceBottom) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.spaceBottom = spaceBottom;
    }

  /** Binds the views of a layout whose ids are the fields' names in snake case. */
  @NonNull
  public static EditContentDialogBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout or the cast throws ClassCastException; each lookup is cast
    // to its parameter type, so an id bound to another view class also throws.
    return new EditContentDialogBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.et_content),
        rootView.findViewById(R.id.tv_cancel),
        rootView.findViewById(R.id.tv_confirm),
        rootView.findViewById(R.id.tv_content),
        rootView.findViewById(R.id.space_bottom));
  }
}
