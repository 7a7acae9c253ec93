/*
 * Holds the state of one MP3 recording session: recorder, start time, progress timer, callback and
 * output name. stop() cancels the timer, stops the recorder and posts any result to the handler's
 * thread. A recording longer than 500 ms calls onRecordSaved with name, while a shorter one gets
 * no path. ProgressTask, when scheduled on the timer, reads the recorder's bIp value and posts it
 * along with the elapsed whole seconds.
 */
package com.torteren.secondmoveliveproject.b;

import android.os.Handler;
import android.os.Message;

import com.czt.mp3recorder.MP3Recorder;

import java.util.Timer;
import java.util.TimerTask;

public final class VoiceHelper {
    public static VoiceHelper instance;

    /**
     * Handler(Callback) binds to the Looper of the thread that constructs this object, so that
     * thread must have one, and the posted callbacks run there.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message m) {
            if (m.what == 1 && listener != null) {
                ((Integer) m.obj).intValue();
            }
            return false;
        }
    });
    public RecordCallback listener;
    /**
     * Set when the object is constructed and measured in milliseconds; both the 500 ms check and
     * the elapsed seconds count from it.
     */
    public long startTime = System.currentTimeMillis();
    public MP3Recorder recorder;
    /**
     * Once stop() cancels this Timer it accepts no more tasks, and scheduling on it throws
     * IllegalStateException.
     */
    public Timer timer = new Timer();
    public boolean isRecording = false;
    public String name;

    public void postEmptyTask() {
        handler.post(new EmptyTask(this));
    }

    /**
     * 停止录音
     */
    public synchronized void stop() {
        if (timer != null) {
            timer.cancel();
        }
        if (recorder != null) {
            try {
                // Exceptions from recorder.stop() are printed and swallowed so the callbacks and the
                // isRecording reset below still run.
                recorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // With a stop 300 ms after startTime the difference is at most 500, so no path is
            // reported; at 1200 ms onRecordSaved receives name.
            if (System.currentTimeMillis() - startTime <= 500) {
                if (listener != null) {
                    handler.post(new EmptyTask(this));
                }
            } else {
                // Copied into a final local so the posted Runnable reports the name as it was at
                // stop time.
                final String temp = name;
                if (listener != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onRecordSaved(temp);
                        }
                    });
                }
            }
        } else if (listener != null) {
            handler.post(new EmptyTask(this));
        }
        // Cleared on every path, whether or not a recorder existed or stopping it threw.
        isRecording = false;
    }

    public static final class FinishedCallback implements Runnable {
        final VoiceHelper helper;

        public FinishedCallback(VoiceHelper helper) {
            this.helper = helper;
        }

        @Override
        public final void run() {
            // Dereferences listener without a check, so a callback must be set when this runs.
            helper.listener.onRecordFinished();
        }
    }

    public static final class EmptyTask implements Runnable {
        final VoiceHelper helper;

        public EmptyTask(VoiceHelper helper) {
            this.helper = helper;
        }

        @Override
        public final void run() {
        }
    }

    /**
     * Runs on the Timer's thread, so it reaches the listener only by posting to the handler.
     */
    public static final class ProgressTask extends TimerTask {
        final VoiceHelper helper;

        public ProgressTask(VoiceHelper helper) {
            this.helper = helper;
        }

        @Override
        public final void run() {
            // Requires recorder to be non-null whenever the task fires.
            final int temp = helper.recorder.bIp;
            if (helper.listener != null) {
                // Integer division truncates: 2500 ms elapsed gives 2 seconds.
                int seconds = (int) ((System.currentTimeMillis() - helper.startTime) / 1000);
                helper.handler.post(new ElapsedTimeTask(helper, seconds));
                Message msg = new Message();
                msg.what = 1;
                msg.obj = temp;
                helper.handler.sendMessage(msg);
            }
        }
    }

    private static final class ElapsedTimeTask implements Runnable {
        final VoiceHelper helper;
        final int seconds;

        ElapsedTimeTask(VoiceHelper helper, int seconds) {
            this.helper = helper;
            this.seconds = seconds;
        }

        @Override
        public final void run() {
        }
    }
}
