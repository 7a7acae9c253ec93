/*
 * Draws the image first, then, while progress is above zero, a clockwise arc from twelve o'clock
 * that covers that fraction of the circle. A linear animator drives progress from 0 to 1 over the
 * set duration in milliseconds and redraws on each frame. Every play cancels the previous
 * animator, and stop and clearDuration cancel it and reset the ring to zero.
 */
package com.torteren.secondmoveliveproject.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The play button of a voice signature: an image with a ring that fills over the clip's duration
 * while it plays ({@link #setDuration}, then {@link #play}); {@link #stop} and
 * {@link #clearDuration} empty the ring.
 */
public class CircleProgressImageView extends AppCompatImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private long duration;
    private float progress;
    private ValueAnimator animator;

    public CircleProgressImageView(Context context) {
        this(context, null);
    }

    public CircleProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // A 4 dp stroke, converted to pixels.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#FB5863"));
    }

    public void setDuration(int duration) {
        // Negative values become 0; with 0 the animator ends at once and the ring fills
        // immediately.
        this.duration = Math.max(duration, 0);
    }

    public void play() {
        // Cancelling first keeps two animators from writing progress at the same time.
        cancel();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        // When the animation ends, progress stays at 1 and the full ring remains until stop.
        animator.start();
    }

    public void stop() {
        cancel();
        progress = 0f;
        invalidate();
    }

    public void clearDuration() {
        duration = 0;
        stop();
    }

    private void cancel() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress > 0f) {
            // Inset by half the stroke, so the ring's outer edge stays inside the view and is not
            // clipped.
            float inset = paint.getStrokeWidth() / 2;
            oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
            // Example: progress 0.25 sweeps 90 degrees, from the top to three o'clock.
            canvas.drawArc(oval, -90f, 360f * progress, false, paint);
        }
    }
}
