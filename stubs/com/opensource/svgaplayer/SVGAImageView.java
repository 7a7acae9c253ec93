// Stand-in for SVGAPlayer (not served by the registry): SVGAImageView. There is no renderer, so
// startAnimation() plays the set number of loops as a fixed 2-second span each, calling
// onRepeat between loops and onFinished at the end, then clears the image when
// clearsAfterStop is set. clearAnimation() stops it.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private static final long LOOP_MILLIS = 2000;
    private int loops;
    private boolean clearsAfterStop = true;
    private SVGACallback callback;
    private int played;
    private final Runnable loopEnd = new Runnable() {
        @Override
        public void run() {
            played++;
            if (loops > 0 && played >= loops) {
                if (clearsAfterStop) setImageDrawable(null);
                if (callback != null) callback.onFinished();
            } else {
                if (callback != null) callback.onRepeat();
                postDelayed(this, LOOP_MILLIS);
            }
        }
    };

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /**
     * Runs the loop timer even when no SVGADrawable is set, whereas SVGAImageView's startAnimation
     * returns without playing in that case.
     */
    public void startAnimation() {
        removeCallbacks(loopEnd);
        played = 0;
        postDelayed(loopEnd, LOOP_MILLIS);
    }

    @Override
    public void clearAnimation() {
        super.clearAnimation();
        removeCallbacks(loopEnd);
        if (clearsAfterStop) setImageDrawable(null);
    }
}
