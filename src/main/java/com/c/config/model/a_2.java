/*
 * Gesture listener that, on a fling, starts a repeating task on the WheelView it was given, built
 * from the vertical fling velocity.
 */
package com.c.config.model;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.contrarywind.view.WheelView;

import java.util.concurrent.TimeUnit;

public final class a_2 extends GestureDetector.SimpleOnGestureListener {
    private final WheelView wheelView;

    public a_2(WheelView wheelview) {
        this.wheelView = wheelview;
    }

    @Override
    public final boolean onFling(MotionEvent motionevent, MotionEvent motionevent1,
                                 float velocityX, float velocityY) {
        // BX is called before the new task is scheduled with no initial delay. The returned future
        // is stored in bHm, replacing the earlier reference.
        wheelView.BX();
        // 按纵向速度每5毫秒执行一次滚动任务
        wheelView.bHm = wheelView.bHl.scheduleWithFixedDelay(new com.contrarywind.d.a_2(wheelView, velocityY), 0L, 5L, TimeUnit.MILLISECONDS);
        // Returning true marks the fling as consumed.
        return true;
    }
}
