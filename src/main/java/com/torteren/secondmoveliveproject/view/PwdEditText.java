/*
 * Replaces the text drawing entirely: onDraw does not call super, so the typed characters never
 * appear. Only outlined cells are painted, plus a dot for each character typed. The four setters
 * change the look and call invalidate, so the next draw uses the new values.
 */
package com.torteren.secondmoveliveproject.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Password entry drawn as a row of rounded cells, one per allowed digit (android:maxLength), with a dot in each
 * filled cell; the cell corner radius, the gap between cells and the cell colours are set by the screen.
 */
public class PwdEditText extends AppCompatEditText {

    /**
     * Fixed at construction. The value comes from the XML maxLength, or 6 when there are no
     * attributes or the attribute is absent, so a later change to the length filter does not
     * change the cell count.
     */
    private final int cells;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cell = new RectF();
    private int round;
    private int space;
    private int checkedColor = Color.DKGRAY;
    private int defaultColor = Color.LTGRAY;

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        cells = attrs == null ? 6 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 6);
        // The cursor is hidden because the text it would mark is never drawn.
        setCursorVisible(false);
    }

    public void setRound(int round) {
        this.round = round;
        invalidate();
    }

    public void setSpace(int space) {
        this.space = space;
        invalidate();
    }

    public void setcheckedColorColor(int color) {
        checkedColor = color;
        invalidate();
    }

    public void setdefaultColorColor(int color) {
        defaultColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int filled = getText() == null ? 0 : getText().length();
        // Each cell's width is what remains after the gaps, shared equally. With a width of 600,
        // space 12 and 6 cells, that is (600 − 60) / 6 = 90, so cell i starts at i × 102.
        float width = (getWidth() - space * (cells - 1f)) / cells;
        paint.setStrokeWidth(2);
        for (int i = 0; i < cells; i++) {
            float left = i * (width + space);
            // Insetting by 1px on each side keeps the 2px stroke inside the view instead of half
            // of it being clipped at the edges.
            cell.set(left + 1, 1, left + width - 1, getHeight() - 1);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(i < filled ? checkedColor : defaultColor);
            canvas.drawRoundRect(cell, round, round, paint);
            if (i < filled) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(getCurrentTextColor());
                // The dot uses the text colour and has a radius of an eighth of the smaller of the
                // cell width and height, so a 90×120 cell gets an 11.25px dot.
                canvas.drawCircle(cell.centerX(), cell.centerY(), Math.min(width, getHeight()) / 8f, paint);
            }
        }
    }
}
