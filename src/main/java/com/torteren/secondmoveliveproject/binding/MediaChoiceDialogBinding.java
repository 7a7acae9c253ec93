/*
 * Binds an inflated dialog with cancel, title, video and voice text views under a LinearLayout
 * root; callers inflate the layout themselves and pass its root to bind.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class MediaChoiceDialogBinding {
    public final LinearLayout rootView;
    public final TextView tvCancel;
    public final TextView tvTitle;
    public final TextView tvVideo;
    public final TextView tvVoice;

    /**
     * Stores the four text views and the root as given.
     */
    public MediaChoiceDialogBinding(LinearLayout rootView, TextView tvCancel, TextView tvTitle, TextView tvVideo, TextView tvVoice) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
        this.tvVideo = tvVideo;
        this.tvVoice = tvVoice;
    }

  /** Binds the views whose ids are the fields' names in snake case. */
  public static MediaChoiceDialogBinding bind(View rootView) {
    // An absent id leaves its field null; a root that is not a LinearLayout throws
    // ClassCastException.
    return new MediaChoiceDialogBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.tv_cancel),
        rootView.findViewById(R.id.tv_title),
        rootView.findViewById(R.id.tv_video),
        rootView.findViewById(R.id.tv_voice));
  }
}
