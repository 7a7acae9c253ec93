/*
 * Inflates or binds a layout with confirm and subtitle text views under a LinearLayout root;
 * inflate builds the tree from binding_title_subtitle and passes it to bind.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class TitleSubtitleBinding {
    public final LinearLayout rootView;
    public final TextView tvConfirm;
    public final TextView tvSubtitle;

    public TitleSubtitleBinding(LinearLayout rootView, TextView tvConfirm, TextView tvSubtitle) {
        this.rootView = rootView;
        this.tvConfirm = tvConfirm;
        this.tvSubtitle = tvSubtitle;
    }

  public static TitleSubtitleBinding inflate(LayoutInflater inflater) {
    // Without a parent, nothing is attached and the root's XML layout parameters are not applied.
    return bind(inflater.inflate(R.layout.binding_title_subtitle, null, false));
  }

  /** Binds the views of binding_title_subtitle.xml (ids: the fields' names in snake case). */
  public static TitleSubtitleBinding bind(View rootView) {
    // tvConfirm or tvSubtitle is null when its id is absent from the tree; a root of another class
    // throws ClassCastException.
    return new TitleSubtitleBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.tv_confirm),
        rootView.findViewById(R.id.tv_subtitle));
  }
}
