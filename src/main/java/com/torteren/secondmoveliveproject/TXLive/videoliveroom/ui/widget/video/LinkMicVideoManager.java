/*
 * Owns a fixed list of TCVideoView windows and tracks which user holds each one through each
 * window's userId and isUsed fields. applyVideoView reuses a user's window or claims the first
 * free one. recycleVideoView and releaseAll clear those fields and hide the windows, and
 * refreshLayout re-syncs visibility from isUsed. A long press on an assigned window asks the
 * listener to kick its user.
 */
package com.torteren.secondmoveliveproject.TXLive.videoliveroom.ui.widget.video;

import android.view.View;

import java.util.List;

/**
 * Hands out the room's link-mic windows to co-hosts (at most one window per user) and takes them
 * back when the user leaves.
 */
public class LinkMicVideoManager {

    private final List<TCVideoView> videoViews;
    private final TCVideoView.VideoViewListener listener;

    public LinkMicVideoManager(List<TCVideoView> videoViews, TCVideoView.VideoViewListener listener) {
        this.videoViews = videoViews;
        this.listener = listener;
        for (TCVideoView view : videoViews) {
            view.setOnLongClickListener(v -> {
                // Free windows, whose userId is null, ignore long presses; the press is consumed
                // either way by returning true.
                if (view.userId != null && this.listener != null) {
                    this.listener.onKickUser(view.userId);
                }
                return true;
            });
        }
    }

    /** The window of this user, or a free one now given to it; null when all are taken. */
    public TCVideoView applyVideoView(String userId) {
        // Looks up the user first, so applying twice for one user returns the same window rather
        // than taking a second. userId must be non-null.
        for (TCVideoView view : videoViews) {
            if (userId.equals(view.userId)) {
                return view;
            }
        }
        // Free windows are taken in list order: with three windows and the first one taken, a new
        // user gets the second.
        for (TCVideoView view : videoViews) {
            if (!view.isUsed) {
                view.isUsed = true;
                view.userId = userId;
                view.setVisibility(View.VISIBLE);
                return view;
            }
        }
        return null;
    }

    /**
     * Frees every window with that userId; an unknown user changes nothing.
     */
    public void recycleVideoView(String userId) {
        for (TCVideoView view : videoViews) {
            if (userId.equals(view.userId)) {
                view.clearState();
                view.setVisibility(View.GONE);
            }
        }
    }

    public TCVideoView getFirstVideoView() {
        // Throws if the list is empty.
        return videoViews.get(0);
    }

    /** Shows the windows in use and hides the free ones. */
    public void refreshLayout() {
        for (TCVideoView view : videoViews) {
            view.setVisibility(view.isUsed ? View.VISIBLE : View.GONE);
        }
    }

    /** Takes back every window. */
    public void releaseAll() {
        for (TCVideoView view : videoViews) {
            view.clearState();
            view.setVisibility(View.GONE);
        }
    }
}
