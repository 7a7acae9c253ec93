/*
 * Binds a note-editing screen: a title field, a hint and counter text, a save button and an
 * options row under a title bar. inflate creates the tree unattached and bind casts the root to
 * LinearLayout, finds seven children and passes them to the constructor, which only stores them. A
 * missing id is not detected and becomes a null field.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class EditNotePage {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSave;

  /**
   * tvHint comes before tvCounter here, while the fields declare tvCounter first. bind passes its
   * lookups in this parameter order.
   */
  public EditNotePage(@NonNull LinearLayout rootView, @NonNull EditText etTitle,
      @NonNull ImageView ivBack, @NonNull LinearLayout llOptions,
      @NonNull RelativeLayout rlTitleBar, @NonNull TextView tvHint, @NonNull TextView tvCounter,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.ivBack = ivBack;
    this.llOptions = llOptions;
    this.rlTitleBar = rlTitleBar;
    this.tvHint = tvHint;
    this.tvCounter = tvCounter;
    this.tvSave = tvSave;
  }

  public static EditNotePage inflate(LayoutInflater inflater) {
    // The inflated tree has no parent yet, so the caller attaches rootView where it is to be
    // shown.
    return bind(inflater.inflate(R.layout.binding_edit_note_page, null, false));
  }

  /** Binds the views of binding_edit_note_page.xml (ids: the fields' names in snake case). */
  public static EditNotePage bind(View rootView) {
    // Throws ClassCastException if the root is not a LinearLayout. Each findViewById result is
    // forwarded without a null check.
    return new EditNotePage((LinearLayout) rootView,
        rootView.findViewById(R.id.et_title),
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.ll_options),
        rootView.findViewById(R.id.rl_title_bar),
        rootView.findViewById(R.id.tv_hint),
        rootView.findViewById(R.id.tv_counter),
        rootView.findViewById(R.id.tv_save));
  }
}
