/*
 * Inflates or binds a dialog with cancel, subtitle, title, video and voice text views under a
 * LinearLayout root. inflate builds the tree from binding_three_tab_dialog, then bind looks up
 * each child and passes them to the constructor.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class ThreeTabDialogBinding {
    public final LinearLayout rootView;
    public final TextView tvCancel;
    public final TextView tvSubtitle;
    public final TextView tvTitle;
    public final TextView tvVideo;
    public final TextView tvVoice;

    /**
     * Stores the five text views and the root as passed, without checks.
     */
    public ThreeTabDialogBinding(LinearLayout rootView, TextView tvCancel, TextView tvSubtitle, TextView tvTitle, TextView tvVideo, TextView tvVoice) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.tvVideo = tvVideo;
        this.tvVoice = tvVoice;
    }

  public static ThreeTabDialogBinding inflate(LayoutInflater inflater) {
    // The null parent means the caller must attach rootView, and the root's XML layout parameters
    // are not applied.
    return bind(inflater.inflate(R.layout.binding_three_tab_dialog, null, false));
  }

  /** Binds the views of binding_three_tab_dialog.xml (ids: the fields' names in snake case). */
  public static ThreeTabDialogBinding bind(View rootView) {
    // Any missing id becomes a null field; a view under one of these ids that is not a TextView
    // throws ClassCastException.
    return new ThreeTabDialogBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.tv_cancel),
        rootView.findViewById(R.id.tv_subtitle),
        rootView.findViewById(R.id.tv_title),
        rootView.findViewById(R.id.tv_video),
        rootView.findViewById(R.id.tv_voice));
  }
}
