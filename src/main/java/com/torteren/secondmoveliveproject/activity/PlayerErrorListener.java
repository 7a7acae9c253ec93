/*
 * Holds a ZbPlayVideoActivity reference for the player's error callback. onError receives the
 * ErrorInfo and changes no view or player state.
 */
package com.torteren.secondmoveliveproject.activity;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;

/**
 * Player errors are received here and ignored. The loading text is still hidden by the delayed
 * message.
 */
final class PlayerErrorListener implements IPlayer.OnErrorListener {
    final ZbPlayVideoActivity activity;

    PlayerErrorListener(final ZbPlayVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * Any error ends here, so the activity's views stay as they were when it arrived.
     */
    @Override
    public final void onError(final ErrorInfo errorInfo) {
    }
}
