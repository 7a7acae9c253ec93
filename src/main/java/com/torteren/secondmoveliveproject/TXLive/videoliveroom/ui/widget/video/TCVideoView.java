/*
 * A FrameLayout stacking a full-size TXCloudVideoView with a centred spinner that starts hidden.
 * startLoading shows the window and the spinner. stopLoading hides the spinner and shows or hides
 * the player. clearState resets the assignment fields that LinkMicVideoManager reads.
 */
package com.torteren.secondmoveliveproject.TXLive.videoliveroom.ui.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * One link-mic window: the player view of a co-host, with a loading spinner while its stream starts.
 */
public class TCVideoView extends FrameLayout {

    public interface VideoViewListener {
        void onKickUser(String userId);
    }

    private final TXCloudVideoView playerVideo;
    private final ProgressBar loading;
    /**
     * Id of the user this window is assigned to, set by LinkMicVideoManager.applyVideoView; null
     * while the window is free.
     */
    public String userId;
    /**
     * True while assigned; refreshLayout derives the window's visibility from it.
     */
    public boolean isUsed;

    public TCVideoView(Context context) {
        // Delegates to the two-argument constructor, so windows built in code and from a layout
        // get the same children.
        this(context, null);
    }

    public TCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playerVideo = new TXCloudVideoView(context);
        addView(playerVideo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loading = new ProgressBar(context);
        loading.setVisibility(View.GONE);
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
    }

    public TXCloudVideoView getPlayerVideo() {
        return playerVideo;
    }

    public void startLoading() {
        setVisibility(View.VISIBLE);
        loading.setVisibility(View.VISIBLE);
    }

    public void stopLoading(boolean showPlayer) {
        loading.setVisibility(View.GONE);
        // With false, only the player is hidden; the window itself stays visible.
        playerVideo.setVisibility(showPlayer ? View.VISIBLE : View.GONE);
    }

    /** Back to an unused, hidden window. */
    public void clearState() {
        // Hides the spinner and frees the fields but leaves the window's own visibility alone;
        // LinkMicVideoManager hides the window right after calling this.
        loading.setVisibility(View.GONE);
        userId = null;
        isUsed = false;
    }
}
