package com.torteren.secondmoveliveproject.activity;

import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

import io.reactivex.rxjava3.functions.Action;

// 创建播放器并开始播放
final class InitPlayerAction implements Action {
    final/* synthetic */ ZbPlayVideoActivity this$0;

    InitPlayerAction(final ZbPlayVideoActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void run() throws Throwable {
        (this.this$0.player = AliPlayerFactory.createAliPlayer(this.this$0)).setOnErrorListener(new PlayerErrorListener(this.this$0));
        // The holder callback hands the display to the player whenever the SurfaceView creates or
        // destroys its surface.
        this.this$0.mTextureIew.getHolder().addCallback(new PlayerSurfaceCallback(this.this$0));
        final UrlSource urlSource = new UrlSource();
        urlSource.setUri(this.this$0.videoUrl);
        this.this$0.player.setDataSource(urlSource);
        // 硬解
        this.this$0.player.enableHardwareDecoder(true);
        final PlayerConfig config = this.this$0.player.getConfig();
        // Clears the displayed frame when playback stops.
        config.mClearFrameWhenStop = true;
        this.this$0.player.setConfig(config);
        this.this$0.player.setLoop(false);
        // Autoplay is on and start is also called explicitly.
        this.this$0.player.setAutoPlay(true);
        this.this$0.player.prepare();
        this.this$0.player.start();
        // These listeners are added after prepare and start. Whether an early prepare or
        // completion event reaches them depends on the player's timing.
        this.this$0.player.setOnPreparedListener(new PlayerPreparedListener(this.this$0));
        this.this$0.player.setOnCompletionListener(new PlayerCompletionListener(this.this$0));
    }
}
