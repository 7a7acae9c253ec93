/*
 * Keeps one process-wide MediaPlayer at a time: play stops and releases the previous player before
 * preparing the new clip, and playback starts once asynchronous preparation ends. The countdown is
 * a separate timer that stop also cancels, so stopping the clip freezes the number shown. A single
 * completion listener, set beforehand, hears when a clip ends on its own; release drops it.
 */
package com.torteren.secondmoveliveproject.utils.audio;

import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.io.IOException;

/** The one voice-clip player of the chat: a new clip stops the last, and a countdown shows the seconds left. */
public class AudioPlayer {

    public interface PlaybackCompletionListener {
        void onCompletion(MediaPlayer mp);
    }

    private static AudioPlayer instance;
    private MediaPlayer player;
    private PlaybackCompletionListener completionListener;
    private CountDownTimer countdown;

    public static synchronized AudioPlayer getInstance() {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    public void setCompletionListener(PlaybackCompletionListener listener) {
        completionListener = listener;
    }

    public void play(RecordingItem item) {
        stop();
        player = new MediaPlayer();
        try {
            player.setDataSource(item.mFilePath);
            // prepareAsync returns at once; start runs only when the player reports that it is
            // prepared.
            player.setOnPreparedListener(MediaPlayer::start);
            player.setOnCompletionListener(mp -> {
                PlaybackCompletionListener listener = completionListener;
                // Stop runs before the listener, so a listener that plays the next clip starts
                // from a clean state and its new player is not released afterwards.
                stop();
                if (listener != null) {
                    listener.onCompletion(mp);
                }
            });
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
            // A bad path or state leaves no half-set player behind.
            stop();
        }
    }

    /** Counts the clip's seconds down in view, ending at 0. */
    public void startCountdown(TextView view, int seconds) {
        cancelCountdown();
        view.setText(String.valueOf(seconds));
        // Ticks every second; seconds is widened to long before the multiply.
        countdown = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so the number drops at each whole second: 2400 ms left shows 3, not
                // 2.
                view.setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                view.setText("0");
            }
        };
        countdown.start();
    }

    public void showDuration(TextView view, int seconds) {
        view.setText(String.valueOf(seconds));
    }

    /**
     * With nothing playing, only the countdown is cleared.
     */
    public void stop() {
        cancelCountdown();
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /** Stops playing and forgets the listener, when the chat closes. */
    public void release() {
        stop();
        completionListener = null;
    }

    private void cancelCountdown() {
        if (countdown != null) {
            countdown.cancel();
            countdown = null;
        }
    }
}
