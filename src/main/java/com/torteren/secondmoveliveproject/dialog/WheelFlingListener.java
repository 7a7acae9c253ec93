/*
 * On a fling, calls the wheel's cancelFuture and then schedules a WheelFlingTask with the vertical
 * velocity. The task runs every 5 ms on the wheel's scheduler, and its handle is kept in
 * futureTask.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.concurrent.TimeUnit;

final  class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {

    final WheelView wheel;



    WheelFlingListener(WheelView wheel2) {
        this.wheel = wheel2;
    }

    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        wheel.cancelFuture();
        wheel.futureTask = wheel.scheduler.scheduleWithFixedDelay(new WheelFlingTask(wheel, velocityY), 0, 5, TimeUnit.MILLISECONDS );
        return true;
    }
}
