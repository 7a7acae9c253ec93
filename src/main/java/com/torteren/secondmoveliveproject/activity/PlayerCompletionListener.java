package com.torteren.secondmoveliveproject.activity;

import android.view.View;

import com.aliyun.player.IPlayer;

/**
 * With looping off, completion shows the replay view, and tapping it restarts playback.
 */
final class PlayerCompletionListener implements IPlayer.OnCompletionListener {
    final/* synthetic */ ZbPlayVideoActivity this$0;

    PlayerCompletionListener(final ZbPlayVideoActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onCompletion() {
        this.this$0.rlReplayView.setVisibility(View.VISIBLE);
    }
}
