/*
 * Full-screen player for a single video whose URL arrives as the "videoUrl" intent extra set by
 * start. onCreate binds the views, loads videoUrl into the ivVideoFirst image, schedules a delayed
 * message on HideLoadingHandler, and runs InitPlayerAction once through an RxJava Maybe. player,
 * mSurface and mSurfaceTexture are shared across the lifecycle. onResume reattaches the surface
 * and redraws when both the player and the surface exist. The replay overlay restarts from zero,
 * and onDestroy releases the surface, the texture and then the player.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.player.AliPlayer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivityNew;
import com.torteren.secondmoveliveproject.utils.GlideImageUtils;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.util.Objects;

/**
 * 播放视频
 */

public class ZbPlayVideoActivity extends BaseActivityNew {
    /**
     * Shared by onResume, the replay click and onDestroy; the replay click and onDestroy call it
     * without a null check.
     */
    AliPlayer player;

    @BindView(R.id.m_texture_iew)
    SurfaceView mTextureIew;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    String videoUrl;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.iv_video_first)
    ImageView ivVideoFirst;
    @BindView(R.id.rl_replay_view)
    RelativeLayout rlReplayView;
    /**
     * Both start as null; onResume and onDestroy skip them while they are still null.
     */
    SurfaceTexture mSurfaceTexture = null;
    Surface mSurface = null;

    /**
     * Puts the URL under the "videoUrl" extra, the key onCreate reads back.
     */
    public static void start(Context context, String videoUrl) {
        Intent intent = new Intent(context, ZbPlayVideoActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reattaches only when the player and the surface both exist, so a resume before they are
        // created does nothing.
        if (player != null && mSurface != null) {
            player.setSurface(mSurface);
            player.redraw();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playvideo_layout);
        ButterKnife.bind(this);

        // A missing extra leaves videoUrl null.
        videoUrl = getIntent().getStringExtra("videoUrl");
        mTextureIew.setKeepScreenOn(true);
        GlideImageUtils.loadScaled(videoUrl, ivVideoFirst);
        // 延迟隐藏加载提示
        new HideLoadingHandler(this).sendEmptyMessageDelayed(10, 800L);
        InitPlayerAction initPlayerAction = new InitPlayerAction(this);
        Objects.requireNonNull(initPlayerAction, "source is null");
        // Maybe.fromAction runs the action when subscribed and no scheduler is given, so
        // InitPlayerAction runs right here on the calling thread. An exception it throws goes to
        // the error-not-implemented handler, not back to onCreate.
        Maybe.fromAction(initPlayerAction)
                .subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION);
    }

    @OnClick({R.id.iv_close, R.id.rl_replay_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // onBackPressed runs first, then finish is called as well.
                onBackPressed();
                finish();
                break;
            case R.id.rl_replay_view:
                // Hides the replay overlay, then restarts from position zero; player must already
                // be set when this is tapped.
                rlReplayView.setVisibility(View.GONE);
                player.seekTo(0);
                player.start();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The player is detached from the surface before the surface and texture are released, and
        // the player itself is released last.
        super.onDestroy();
        player.setSurface(null);
        if (mSurface != null) {
            mSurface.release();
        }
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
        }
        player.release();
    }
}
