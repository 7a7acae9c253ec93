/*
 * Holds the LinearLayout root and confirm TextView of binding_confirm_text; inflate builds the
 * tree and hands it to bind, which looks the child up.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class ConfirmTextBinding {
    public final LinearLayout rootView;
    public final TextView tvConfirm;

    public ConfirmTextBinding(LinearLayout rootView, TextView tvConfirm) {
        this.rootView = rootView;
        this.tvConfirm = tvConfirm;
    }

  public static ConfirmTextBinding inflate(LayoutInflater inflater) {
    // With a null parent nothing is attached and the root's XML layout parameters are not applied.
    return bind(inflater.inflate(R.layout.binding_confirm_text, null, false));
  }

  /** Binds the views of binding_confirm_text.xml (ids: the fields' names in snake case). */
  public static ConfirmTextBinding bind(View rootView) {
    // tvConfirm is null when tv_confirm is absent; a root that is not a LinearLayout throws
    // ClassCastException.
    return new ConfirmTextBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.tv_confirm));
  }
}
