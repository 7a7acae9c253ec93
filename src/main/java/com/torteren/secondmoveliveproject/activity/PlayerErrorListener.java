package com.torteren.secondmoveliveproject.activity;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;

/**
 * Player errors are received here and ignored. The loading text is still hidden by the delayed
 * message.
 */
final class PlayerErrorListener implements IPlayer.OnErrorListener {
    final/* synthetic */ ZbPlayVideoActivity this$0;

    PlayerErrorListener(final ZbPlayVideoActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onError(final ErrorInfo errorInfo) {
    }
}
