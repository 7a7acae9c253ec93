/*
 * Clips a SurfaceView's canvas to a rounded rectangle covering the whole view before normal
 * drawing runs, so whatever onDraw paints shows rounded corners.
 */
package com.torteren.secondmoveliveproject.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class RoundedSurfaceView extends SurfaceView {
    /**
     * Corner radius in pixels, used for both the x and y radii. It is package-private, so other
     * classes in this package can change it before a draw.
     */
    float cornerRadius = 30.0f;

    public RoundedSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RoundedSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedSurfaceView(Context context) {
        super(context);
    }

    public RoundedSurfaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw from the current width and height, so the clip follows
        // any resize.
        Path clipPath = new Path();
        int w = this.getWidth();
        int h = this.getHeight();
        clipPath.addRoundRect(new RectF(0, 0, w, h), cornerRadius, cornerRadius, Path.Direction.CW);
        // The clip is set before super.onDraw, so it limits the view's own drawing as well as what
        // comes later on this canvas.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
