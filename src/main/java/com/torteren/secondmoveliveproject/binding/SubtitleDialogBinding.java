/*
 * Inflates or binds a dialog with cancel and subtitle text views under a LinearLayout root;
 * inflate builds the tree from binding_subtitle_dialog and hands it to bind, which finds both
 * children.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class SubtitleDialogBinding {
    public final LinearLayout rootView;
    public final TextView tvCancel;
    public final TextView tvSubtitle;

    public SubtitleDialogBinding(LinearLayout rootView, TextView tvCancel, TextView tvSubtitle) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvSubtitle = tvSubtitle;
    }

  public static SubtitleDialogBinding inflate(LayoutInflater inflater) {
    // Nothing is attached and, lacking a parent, the root's XML layout parameters are not applied.
    return bind(inflater.inflate(R.layout.binding_subtitle_dialog, null, false));
  }

  /** Binds the views of binding_subtitle_dialog.xml (ids: the fields' names in snake case). */
  public static SubtitleDialogBinding bind(View rootView) {
    // Either text view is null when its id is absent; a root other than a LinearLayout throws
    // ClassCastException.
    return new SubtitleDialogBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.tv_cancel),
        rootView.findViewById(R.id.tv_subtitle));
  }
}
