/*
 * Builds the AliPlayer for ZbPlayVideoActivity.videoUrl when run as an RxJava Action, and stores
 * it in activity.player. Every listener it creates is handed the same activity and reaches the
 * player through that field. The steps run in a fixed order. First come creation, the error
 * listener and the surface callback. Then the source, decoder and config are set. Finally it calls
 * prepare and start.
 */
package com.torteren.secondmoveliveproject.activity;

import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

import io.reactivex.rxjava3.functions.Action;

// 创建播放器并开始播放
final class InitPlayerAction implements Action {
    final ZbPlayVideoActivity activity;

    InitPlayerAction(final ZbPlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() throws Throwable {
        (this.activity.player = AliPlayerFactory.createAliPlayer(this.activity)).setOnErrorListener(new PlayerErrorListener(this.activity));
        // The holder callback hands the display to the player whenever the SurfaceView creates or
        // destroys its surface.
        this.activity.mTextureIew.getHolder().addCallback(new PlayerSurfaceCallback(this.activity));
        // The address comes from activity.videoUrl, which must be set before this action runs.
        final UrlSource urlSource = new UrlSource();
        urlSource.setUri(this.activity.videoUrl);
        this.activity.player.setDataSource(urlSource);
        // 硬解
        this.activity.player.enableHardwareDecoder(true);
        final PlayerConfig config = this.activity.player.getConfig();
        // Clears the displayed frame when playback stops.
        config.mClearFrameWhenStop = true;
        this.activity.player.setConfig(config);
        // Looping is off, so playback ends and reaches the completion listener instead of
        // restarting.
        this.activity.player.setLoop(false);
        // Autoplay is on and start is also called explicitly.
        this.activity.player.setAutoPlay(true);
        this.activity.player.prepare();
        this.activity.player.start();
        // These listeners are added after prepare and start. Whether an early prepare or
        // completion event reaches them depends on the player's timing.
        this.activity.player.setOnPreparedListener(new PlayerPreparedListener(this.activity));
        this.activity.player.setOnCompletionListener(new PlayerCompletionListener(this.activity));
    }
}
