/*
 * Gives typed access to the views of binding_title_edit. inflate builds the tree without a parent,
 * bind resolves five child views by id, and the constructor stores them with the root in final
 * fields.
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

public final class TitleEditBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final EditText etSignature;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvSave;

  public TitleEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etNickname,
      @NonNull EditText etSignature, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.etSignature = etSignature;
    this.ivBack = ivBack;
    this.rlContainer = rlContainer;
    this.tvSave = tvSave;
  }

  public static TitleEditBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached, and its XML layout params apply only
    // after the caller attaches it.
    return bind(inflater.inflate(R.layout.binding_title_edit, null, false));
  }

  /** Binds the views of binding_title_edit.xml (ids: the fields' names in snake case). */
  public static TitleEditBinding bind(View rootView) {
    // etNickname and etSignature are both EditText, so swapping their ids here would compile and
    // bind each field to the other input. The root must be a LinearLayout.
    return new TitleEditBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.et_nickname),
        rootView.findViewById(R.id.et_signature),
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.rl_container),
        rootView.findViewById(R.id.tv_save));
  }
}
