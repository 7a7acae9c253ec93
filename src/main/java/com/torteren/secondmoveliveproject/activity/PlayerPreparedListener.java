package com.torteren.secondmoveliveproject.activity;

import android.view.View;

import com.aliyun.player.IPlayer;

/**
 * Once prepared, both the loading text and the preview image are hidden so the video shows
 * through.
 */
final class PlayerPreparedListener implements IPlayer.OnPreparedListener {
    final/* synthetic */ ZbPlayVideoActivity this$0;

    PlayerPreparedListener(final ZbPlayVideoActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onPrepared() {
        this.this$0.tvLoading.setVisibility(View.GONE);
        this.this$0.ivVideoFirst.setVisibility(View.GONE);
    }
}
