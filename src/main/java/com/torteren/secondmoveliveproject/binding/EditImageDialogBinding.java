/*
 * Wraps an inflated dialog view holding an input field, an ImageFilterView cover, three text views
 * and a bottom Space; there is no inflate method, so callers inflate the layout elsewhere and pass
 * its root to bind.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.legacy.widget.Space;

public final class EditImageDialogBinding {
    public final LinearLayout rootView;
    public final EditText etInput;
    public final ImageFilterView ivCover;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvContent;
    public final Space spaceBottom;

    /**
     * Performs no lookups or checks; every reference is stored exactly as passed, so direct
     * callers must supply views from the same tree.
     */
    public EditImageDialogBinding(LinearLayout rootView, EditText etInput, ImageFilterView ivCover, TextView tvCancel, TextView tvConfirm, TextView tvContent, Space spaceBottom) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.ivCover = ivCover;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.spaceBottom = spaceBottom;
    }

  /** Binds the views whose ids are the fields' names in snake case. */
  public static EditImageDialogBinding bind(View rootView) {
    // Looks up each id under rootView in constructor order; an absent id yields null for that
    // field, while a root that is not a LinearLayout throws ClassCastException.
    return new EditImageDialogBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.et_input),
        rootView.findViewById(R.id.iv_cover),
        rootView.findViewById(R.id.tv_cancel),
        rootView.findViewById(R.id.tv_confirm),
        rootView.findViewById(R.id.tv_content),
        rootView.findViewById(R.id.space_bottom));
  }
}
