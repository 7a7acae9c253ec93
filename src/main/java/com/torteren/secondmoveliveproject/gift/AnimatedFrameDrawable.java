/*
 * Frame animation that reports its end through AnimationEndListener by polling. start posts a
 * check, and the check re-posts itself until the last frame is the current one, then calls the
 * listener and stops posting.
 */
package com.torteren.secondmoveliveproject.gift;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;

public final class AnimatedFrameDrawable extends AnimationDrawable {

    private Handler handler = new Handler();
    private int maxDuration;
    public AnimationEndListener finishListener;

    @Override
    public void start() {
        super.start();
        initHandler();

    }

    private void initHandler() {
       // On the first start the poll interval is the longest frame duration, capped at 1000 ms.
       // That call stores the uncapped maximum in maxDuration, so later starts reuse the stored
       // value; e.g. frames of 200 and 1500 ms give 1000 the first time and 1500 after that.
       handler.postDelayed(runnable, maxDuration == 0 ? getMaxDuration() : maxDuration);
    }

    @Override
    public void stop() {
        super.stop();
        handler.removeCallbacks(runnable);
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (getFrame(getNumberOfFrames() - 1) != getCurrent()) {
                initHandler();
            } else {
                if (finishListener != null) {
                    finishListener.onFinish();
                }
                handler.removeCallbacks(runnable);
            }
        }
    };

    private int getMaxDuration() {
        for (int i = 0; i < getNumberOfFrames(); i++) {
            if (maxDuration < getDuration(i)) {
                maxDuration = getDuration(i);
            }
        }
        // longest frame duration, capped at one second
        return maxDuration > 1000 ? 1000 : maxDuration;
    }

    public interface AnimationEndListener {
        void onFinish();
    }
}
