/*
 * Rounds the view's corners by clipping the image drawing to a rounded rectangle sized to the
 * view. The clip path is rebuilt on every draw from the current width and height.
 */
package com.torteren.secondmoveliveproject.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose corners are cut round with a 5dp radius (collected rooms list).
 */
public class Round5ImageView extends AppCompatImageView {
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public Round5ImageView(Context context) {
        super(context);
    }

    public Round5ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Round5ImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At density 2 this gives a radius of 10px.
        float radius = 5 * getResources().getDisplayMetrics().density;
        // Reset before adding, because addRoundRect appends to whatever the reused path already
        // holds.
        clipPath.reset();
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // The clip is scoped to super.onDraw; restore removes it afterwards.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
