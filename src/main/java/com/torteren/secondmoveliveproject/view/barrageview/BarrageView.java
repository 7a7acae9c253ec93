/*
 * A Runnable on the main looper shows one message and then reposts itself after a random gap, so
 * the messages keep coming until the chain is removed. setData restarts the chain with a new list,
 * and detaching from the window stops it. Each message is its own TextView, added to this layout,
 * animated across the view and removed when its animation ends.
 */
package com.torteren.secondmoveliveproject.view.barrageview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Barrage (danmaku) strip: the set messages cross the view from right to left one after another,
 * each taking a random time of up to maxSpeed ms, with a random gap of up to
 * BARRAGE_GAP_MAX_DURATION ms before the next one. The list repeats from its start.
 */
public class BarrageView extends RelativeLayout {
    /**
     * The lower bound of the gap between starts; the upper bound is the mutable field below.
     */
    private static final int BARRAGE_GAP_MIN_DURATION = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private final List<SpannableStringBuilder> data = new ArrayList<>();
    private int maxSpeed = 10000;
    private int minSpeed = 5000;
    private int BARRAGE_GAP_MAX_DURATION = 4000;
    /**
     * Counts the messages shown; taking it modulo the list size wraps back to the first entry.
     */
    private int index;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With an empty list the chain ends here without reposting, so only setData restarts
            // it.
            if (data.isEmpty()) return;
            BarrageItem item = new BarrageItem();
            // The post-increment advances the index once. The setText below reads the same entry
            // through index − 1, and it gives the TextView the spannable itself, so any spans are
            // kept.
            item.text = data.get(index++ % data.size()).toString();
            item.textColor = Color.WHITE;
            item.textSize = 14;
            // nextInt needs a positive bound, hence Math.max(1, …). With the defaults the duration
            // is 5000 + [0, 5000), that is 5000–9999 ms.
            item.moveSpeed = minSpeed + random.nextInt(Math.max(1, maxSpeed - minSpeed));
            item.textView = new TextView(getContext());
            item.textView.setText(data.get((index - 1) % data.size()));
            item.textView.setTextColor(item.textColor);
            item.textView.setTextSize(item.textSize);
            // Measuring with two 0 specs (UNSPECIFIED) gives the text's natural width, which fixes
            // how far the view must travel to leave on the left.
            item.textView.measure(0, 0);
            item.textMeasuredWidth = item.textView.getMeasuredWidth();
            // Every message runs on the top row.
            item.verticalPos = 0;
            showBarrageItem(item);
            // The gap is 1000 + [0, max − 1000): 1000–3999 ms by default. When the maximum is set
            // at or below 1000, the bound becomes 1 and the gap is always 1000 ms.
            handler.postDelayed(this, BARRAGE_GAP_MIN_DURATION
                    + random.nextInt(Math.max(1, BARRAGE_GAP_MAX_DURATION - BARRAGE_GAP_MIN_DURATION)));
        }
    };

    public BarrageView(Context context) {
        this(context, null);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<SpannableStringBuilder> list) {
        // Removing the pending run first keeps a single chain alive; without it, repeated setData
        // calls would run chains side by side and multiply the rate.
        handler.removeCallbacks(next);
        data.clear();
        data.addAll(list);
        index = 0;
        // The first message is posted at once rather than after a gap.
        handler.post(next);
    }

    public void setMaxSpeed(int maxSpeed) {
        this.maxSpeed = maxSpeed;
        // Keeps minSpeed at or below maxSpeed. For example, setMaxSpeed(4000) after the default
        // min of 5000 sets the min to 2000, giving durations of 2000–3999 ms.
        if (minSpeed > maxSpeed) minSpeed = maxSpeed / 2;
    }

    public void setBARRAGE_GAP_MAX_DURATION(int duration) {
        BARRAGE_GAP_MAX_DURATION = duration;
    }

    private void showBarrageItem(BarrageItem item) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = item.verticalPos;
        addView(item.textView, params);
        // The view starts just past the right edge and ends at minus its own width, so it enters
        // and leaves fully. The linear interpolator gives a constant speed, and the end action
        // removes the view so children do not pile up.
        item.textView.setTranslationX(getWidth());
        item.textView.animate().translationX(-item.textMeasuredWidth).setDuration(item.moveSpeed)
                .setInterpolator(new LinearInterpolator())
                .withEndAction(() -> removeView(item.textView)).start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops new messages once the view leaves the window; animations already running finish on
        // their own.
        handler.removeCallbacks(next);
    }
}
