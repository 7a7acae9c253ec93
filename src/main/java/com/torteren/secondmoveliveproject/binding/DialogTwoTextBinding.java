/*
 * Binds a dialog layout with a title and a content text view under a LinearLayout root. Its views
 * match those of DialogContentBinding, but its constructor takes the title before the content.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class DialogTwoTextBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  public DialogTwoTextBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
  }

  /** Binds the views whose ids are the fields' names in snake case. */
  public static DialogTwoTextBinding bind(View rootView) {
    // The cast throws ClassCastException if the root is not a LinearLayout; tv_title must come
    // before tv_content here.
    return new DialogTwoTextBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.tv_title),
        rootView.findViewById(R.id.tv_content));
  }
}
