package com.torteren.secondmoveliveproject.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds cancel, title, video and voice texts. The constructor only stores them.
 */
public final class MediaChoiceDialogBinding {
    public final LinearLayout rootView;
    public final TextView tvCancel;
    public final TextView tvTitle;
    public final TextView tvVideo;
    public final TextView tvVoice;

    /**
     * The four TextViews are positional, so swapping tvVideo and tvVoice compiles without warning.
     */
    public MediaChoiceDialogBinding(LinearLayout rootView, TextView tvCancel, TextView tvTitle, TextView tvVideo, TextView tvVoice) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
        this.tvVideo = tvVideo;
        this.tvVoice = tvVoice;
    }

}
