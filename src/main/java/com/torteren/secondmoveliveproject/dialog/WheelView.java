/*
 * Draws a vertical list of labels around a highlighted centre band and turns touch into a pixel
 * scroll offset that maps to a row index. Touch handling changes totalScrollY and redraws. When
 * the finger lifts without a fling, performAction schedules a snapping task on a shared background
 * scheduler and stores it in futureTask. Every new touch, item change or snap cancels that future
 * first, so a new animation replaces the old one. Looping wheels wrap indexes modulo the item
 * count, while non-looping ones clamp both the scroll and the index to the list.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.torteren.secondmoveliveproject.wheel.OnItemSelectedListener;
import com.torteren.secondmoveliveproject.wheel.WheelAdapter;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Flat picker wheel of the option pickers. totalScrollY is the scroll in pixels from initPosition;
 * one row is itemHeight pixels. Drags move it directly, WheelFlingListener/WheelFlingTask carry a
 * fling on, WheelScrollTask snaps it to the nearest row and WheelViewHandler reports the row.
 */
public class WheelView extends View {

    public enum Action { FLING, DRAG }

    /**
     * The view is always five rows tall. onDraw paints a few extra rows so partly visible rows at
     * the edges still show.
     */
    private static final int VISIBLE_ITEMS = 5;

    final Handler handler = new WheelViewHandler(this);
    /** One daemon thread animates every wheel. */
    static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "WheelView");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * The running animation of this wheel, or null. cancelFuture clears it before each new one is
     * scheduled.
     */
    ScheduledFuture<?> futureTask;
    OnItemSelectedListener onItemSelectedListener;

    boolean isLoop;
    float itemHeight;
    int initPosition;
    float totalScrollY;

    private WheelAdapter adapter;
    private final GestureDetector gestureDetector;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // A row is 40 dp, for example 120 px at density 3.
        itemHeight = 40 * density;
        textPaint.setTextSize(15 * density);
        textPaint.setColor(0xffa8a8a8);
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextSize(17 * density);
        centerPaint.setColor(0xff2a2a2a);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        gestureDetector = new GestureDetector(context, new WheelFlingListener(this));
        // With long press off, a finger held still before dragging still produces scroll events.
        gestureDetector.setIsLongpressEnabled(false);
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // A new adapter always starts at its first row with no scroll.
        setCurrentItem(0);
        requestLayout();
    }

    /**
     * The index is not checked against the item count. Cancelling first stops a running task from
     * shifting the wheel away from the new row.
     */
    public final void setCurrentItem(int index) {
        cancelFuture();
        initPosition = index;
        totalScrollY = 0;
        invalidate();
    }

    public final int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** The row nearest the centre line; without looping it stays within the list. */
    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Example: itemHeight 120, initPosition 2 and totalScrollY 190 give round(1.58) = 2, so
        // the index is 4. With 3 items, looping returns 1 and clamping returns 2.
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        if (isLoop) {
            // The double modulo keeps negative indexes in range. For -1 with 5 items, (-1 % 5 + 5)
            // % 5 = 4.
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    final void cancelFuture() {
        if (futureTask != null && !futureTask.isCancelled()) {
            // cancel(true) also interrupts the task if it is running.
            futureTask.cancel(true);
        }
        futureTask = null;
    }

    /** Snaps to the nearest row: forward when more than half of the row has passed, else back. */
    final void performAction(Action action) {
        cancelFuture();
        // This remainder is never negative, even when the scroll is negative. For totalScrollY -30
        // with itemHeight 120, -30 % 120 = -30, plus 120 gives 90.
        float offset = ((totalScrollY % itemHeight) + itemHeight) % itemHeight;
        // Example with itemHeight 120: offset 70 gives distance 50, which moves forward to the
        // next row. Offset 40 gives -40, which moves back. Offset 90 from a scroll of -30 gives
        // 30, which returns to 0.
        int distance = offset > itemHeight / 2 ? (int) (itemHeight - offset) : (int) -offset;
        // Runs on the scheduler thread at once and then every 10 ms. WheelScrollTask gets the
        // whole pixel distance to cover.
        futureTask = scheduler.scheduleWithFixedDelay(new WheelScrollTask(this, distance), 0, 10, TimeUnit.MILLISECONDS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec's height is ignored and replaced by five rows, for example 5 × 120 = 600 px.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                (int) (itemHeight * VISIBLE_ITEMS));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        // A fractional row index at the centre line. For example, 4.3 means row 4 sits 0.3 of a
        // row above the centre.
        float position = initPosition + totalScrollY / itemHeight;
        // For position 4.3, first is 4 - 2 - 1 = 1 and the loop covers rows 1 to 8. That covers
        // the five visible rows plus a margin at each edge.
        int first = (int) Math.floor(position) - VISIBLE_ITEMS / 2 - 1;
        for (int row = first; row <= first + VISIBLE_ITEMS + 2; row++) {
            int index = row;
            if (isLoop) {
                index = ((row % count) + count) % count;
            } else if (row < 0 || row >= count) {
                continue;
            }
            // Rows after the centre row are drawn below it, and earlier rows above, offset by
            // whole rows from the fractional position.
            float y = centerY + (row - position) * itemHeight;
            // Only the row less than half a row from the centre uses the larger, darker paint.
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? centerPaint : textPaint;
            // The baseline shift, minus (descent + ascent) / 2, centres the glyphs vertically on y
            // rather than sitting them on it.
            canvas.drawText(labelOf(adapter.getItem(index)), getWidth() / 2f,
                    y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        // The two lines frame the centre band, one half-row above and one half-row below the
        // middle.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, textPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, textPaint);
    }

    private static String labelOf(Object item) {
        if (item instanceof PickerItem) {
            return ((PickerItem) item).getPickerViewText();
        }
        // A null item draws as empty text. PickerItem entries supply their own label.
        return item == null ? "" : item.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector first. Its result tells whether the fling listener took
        // this event.
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any fling or snap in progress so the finger takes over.
                cancelFuture();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used. Moving the finger up lowers rawY and raises
                // totalScrollY, which brings later rows to the centre.
                totalScrollY += lastY - event.getRawY();
                lastY = event.getRawY();
                if (!isLoop) {
                    // The bounds keep the centre row between 0 and count-1. For initPosition 2,
                    // itemHeight 120 and 10 items, the scroll stays within -240 to 840.
                    float top = -initPosition * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                    totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                break;
            default:
                // This case covers ACTION_UP, ACTION_CANCEL and any other action. A fling is left
                // to run; otherwise the wheel snaps to a row.
                if (!flung) {
                    performAction(Action.DRAG);
                }
                break;
        }
        // Returning true for every event keeps the whole gesture coming to this view.
        return true;
    }
}
