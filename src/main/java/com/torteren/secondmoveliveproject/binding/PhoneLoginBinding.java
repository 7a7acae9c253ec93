/*
 * Binds a phone login form under a LinearLayout root: phone and code inputs, cancel, send and
 * confirm texts, and a bottom Space. bind takes a view inflated elsewhere, finds each child by the
 * id matching its field name, and passes them to the constructor. Results are not checked, so an
 * id missing from the layout leaves a null field.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.legacy.widget.Space;

public final class PhoneLoginBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The Space type comes from androidx.legacy.widget, so the space_bottom element must be that
   * class, or passing the lookup to the constructor throws ClassCastException.
   */
  @NonNull
  public final Space spaceBottom;

  public PhoneLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etPhone, @NonNull TextView tvCancel, @NonNull TextView tvSend,
      @NonNull TextView tvConfirm, @NonNull Space spaceBottom) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.tvCancel = tvCancel;
    this.tvSend = tvSend;
    this.tvConfirm = tvConfirm;
    this.spaceBottom = spaceBottom;
  }

  /** Binds the views whose ids are the fields' names in snake case. */
  public static PhoneLoginBinding bind(View rootView) {
    return new PhoneLoginBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.et_code),
        rootView.findViewById(R.id.et_phone),
        rootView.findViewById(R.id.tv_cancel),
        rootView.findViewById(R.id.tv_send),
        rootView.findViewById(R.id.tv_confirm),
        rootView.findViewById(R.id.space_bottom));
  }
}
