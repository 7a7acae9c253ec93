/*
 * Runs when the ZbPlayVideoActivity player finishes preparing and writes directly to the
 * activity's tvLoading and ivVideoFirst fields.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

import com.aliyun.player.IPlayer;

/**
 * Once prepared, both the loading text and the preview image are hidden so the video shows
 * through.
 */
final class PlayerPreparedListener implements IPlayer.OnPreparedListener {
    final ZbPlayVideoActivity activity;

    PlayerPreparedListener(final ZbPlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared() {
        // The views are set to GONE rather than INVISIBLE, so neither keeps its layout space.
        this.activity.tvLoading.setVisibility(View.GONE);
        this.activity.ivVideoFirst.setVisibility(View.GONE);
    }
}
