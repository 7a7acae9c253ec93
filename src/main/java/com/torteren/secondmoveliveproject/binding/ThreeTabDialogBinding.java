package com.torteren.secondmoveliveproject.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds a dialog with title, subtitle, cancel, video and voice texts. The constructor only stores
 * them.
 */
public final class ThreeTabDialogBinding {
    public final LinearLayout rootView;
    public final TextView tvCancel;
    public final TextView tvSubtitle;
    public final TextView tvTitle;
    public final TextView tvVideo;
    public final TextView tvVoice;

    /**
     * All five view arguments after rootView are TextViews, so a change in their order goes
     * unnoticed at compile time.
     */
    public ThreeTabDialogBinding(LinearLayout rootView, TextView tvCancel, TextView tvSubtitle, TextView tvTitle, TextView tvVideo, TextView tvVoice) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.tvVideo = tvVideo;
        this.tvVoice = tvVoice;
    }

}
