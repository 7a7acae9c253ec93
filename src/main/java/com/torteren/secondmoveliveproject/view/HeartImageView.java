/*
 * Clips the normal image drawing to a heart outline that is rebuilt from the current width and
 * height on every draw. The result is that any bitmap set on the view shows only inside the heart,
 * and whatever lies outside the outline stays transparent.
 */
package com.torteren.secondmoveliveproject.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view cut to a heart shape: the guard's avatar on the guard pages and in the guard dialog.
 */
public class HeartImageView extends AppCompatImageView {
    private final Path heart = new Path();

    public HeartImageView(Context context) {
        super(context);
    }

    public HeartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeartImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        heart.reset();
        // Both lobes start at the notch (w/2, h/4) and end at the tip (w/2, h). Their control
        // points reach past the view bounds, so the curves bulge out to the edges. For a 100×100
        // view the left lobe runs from (50,25) through controls (15,-10) and (-25,45) to (50,100).
        heart.moveTo(w / 2, h * 0.25f);
        heart.cubicTo(w * 0.15f, -h * 0.1f, -w * 0.25f, h * 0.45f, w / 2, h);
        heart.moveTo(w / 2, h * 0.25f);
        heart.cubicTo(w * 0.85f, -h * 0.1f, w * 1.25f, h * 0.45f, w / 2, h);
        // Saving and then restoring around the clip limits it to the image drawn by super.
        canvas.save();
        canvas.clipPath(heart);
        super.onDraw(canvas);
        canvas.restore();
    }
}
