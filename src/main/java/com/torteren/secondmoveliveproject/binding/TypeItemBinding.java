/*
 * Keeps one type text from a LinearLayout root the caller inflated; bind looks it up by id and the
 * constructor stores both.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TypeItemBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView tvType;
    public TypeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.tvType = tvType;
    }

  /** Binds the views whose ids are the fields' names in snake case. */
  public static TypeItemBinding bind(View rootView) {
    // The cast throws ClassCastException for any other root class; a missing tv_type gives a null
    // field.
    return new TypeItemBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.tv_type));
  }
}
