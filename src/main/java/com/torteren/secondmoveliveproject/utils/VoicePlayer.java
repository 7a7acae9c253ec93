/*
 * Plays one audio file at a time with MediaPlayer and notifies a PlayFinishListener when playback
 * ends, fails or is stopped. play first releases any earlier player and timer, prepares the file
 * synchronously, and starts a Timer that posts a position read to a Handler every 500 ms. The
 * error, completion and stop paths each cancel that timer, release the player and fire the
 * listener through finishListener1.
 */
package com.torteren.secondmoveliveproject.utils;

import android.media.MediaPlayer;
import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 语音播放
 */
public final class VoicePlayer {

    PlayFinishListener finishListener;
    MediaPlayer mediaPlayer;
    /**
     * Single route through which every end path reaches finishListener, which may be null.
     */
    StopListener finishListener1 = new StopListener() {
        @Override
        public void onStop() {
            if (finishListener != null)
                finishListener.onFinishPlay();
        }
    };
    Timer timer = new Timer();
    /**
     * new Handler() binds to the looper of the thread that constructs the VoicePlayer, so the
     * position reads run on that thread.
     */
    Handler handler = new Handler();

    /**
     * 设置语音播放完成回调
     */
    public void setFinishListener(PlayFinishListener playFinishListener) {
        // A null argument is ignored, so a listener that has been set cannot be cleared this way.
        if (playFinishListener != null)
            this.finishListener = playFinishListener;
    }

    /**
     * 停止播放
     */
    public void stop() {
        try {
            if (timer != null) {
                timer.cancel();
            }
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Placed in finally so the listener fires even when nothing was playing or the release
            // threw.
            finishListener1.onStop();
            mediaPlayer = null;
        }
    }

    /**
     * 播放
     * @param filePath 播放的 文件路径
     */
    public void play(final String filePath) {
        try {
            if (timer != null) {
                // A cancelled Timer cannot schedule again, which is why a new one is created after
                // start below.
                timer.cancel();
            }
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    try {
                        timer.cancel();
                        finishListener1.onStop();
                        mediaPlayer.reset();
                        mediaPlayer.release();

                    } catch (Exception e) {
                        e.fillInStackTrace();
                    }
                    return false;
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        timer.cancel();
                        finishListener1.onStop();
                        mediaPlayer.reset();
                        mediaPlayer.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            mediaPlayer.setLooping(false);
            mediaPlayer.setDataSource(filePath);
            // prepare blocks the calling thread until the file is ready. Any failure here is
            // caught below, and playback simply does not start.
            mediaPlayer.prepare();
            mediaPlayer.start();
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Runs on the handler's thread. Its exceptions are caught, so a
                                // player that was already released only prints a trace.
                                int pos = mediaPlayer.getCurrentPosition();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }, 0, 500);

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    public interface StopListener {
        void onStop();
    }

    /**
     * 播放完成 回调接口
     */
    public interface PlayFinishListener {
        void onFinishPlay();
    }
}
