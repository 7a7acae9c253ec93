/*
 * When the ZbPlayVideoActivity player reports that playback has ended, this listener makes the
 * activity's rlReplayView visible, writing straight to that field.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

import com.aliyun.player.IPlayer;

/**
 * With looping off, completion shows the replay view, and tapping it restarts playback.
 */
final class PlayerCompletionListener implements IPlayer.OnCompletionListener {
    final ZbPlayVideoActivity activity;

    PlayerCompletionListener(final ZbPlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion() {
        this.activity.rlReplayView.setVisibility(View.VISIBLE);
    }
}
