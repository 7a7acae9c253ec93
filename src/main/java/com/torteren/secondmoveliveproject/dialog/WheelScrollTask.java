/*
 * Timer task that eases a wheel toward a target offset. Each run moves totalScrollY by a tenth of
 * the remaining distance, at least 1, and posts message 1000 to the wheel's handler. It stops by
 * calling cancelFuture and posting 3000 once within 1 unit, or at either end of a non-looping
 * wheel.
 */
package com.torteren.secondmoveliveproject.dialog;

import java.util.TimerTask;

final class WheelScrollTask extends TimerTask {
    int offset;
    int scrollRemaining;
    int scrollStep;
    final WheelView wheel;
    
    WheelScrollTask(WheelView wheelView, int offset) {
        this.wheel = wheelView;
        this.offset = offset;
        // MAX_VALUE marks a task that has not run yet; the first run replaces it with offset.
        scrollRemaining = Integer.MAX_VALUE;
        scrollStep = 0;
    }


    @Override
    public void run() {
        if (scrollRemaining == Integer.MAX_VALUE) {
            scrollRemaining = offset;
        }
        // The cast truncates toward zero. For example, offset 25 moves 2, 2, 2, then 1 per run
        // from 19 downward, and stops with 1 left, 24 units in all.
        scrollStep = (int) (scrollRemaining * 0.1f);
        if (scrollStep == 0) {
            if (scrollRemaining < 0) {
                scrollStep = -1;
            } else {
                scrollStep = 1;
            }
        }
        if (Math.abs(scrollRemaining) <= 1) {
            wheel.cancelFuture();
            wheel.handler.sendEmptyMessage(3000);
            return;
        }
        wheel.totalScrollY += (float) scrollStep;
        if (!wheel.isLoop) {
            float itemHeight = (float) wheel.itemHeight;
            // For example, itemHeight 40, initPosition 2 and 5 items give limits -80 and 80.
            // Reaching either limit undoes the step and stops.
            float top = (-((float) wheel.initPosition)) * itemHeight;
            float bottom = ((float) ((wheel.getItemsCount() - 1) - wheel.initPosition)) * itemHeight;
            if (((float) wheel.totalScrollY) <= top || ((float) wheel.totalScrollY) >= bottom) {
                wheel.totalScrollY -= (float) scrollStep;
                wheel.cancelFuture();
                wheel.handler.sendEmptyMessage(3000);
                return;
            }
        }
        wheel.handler.sendEmptyMessage(1000);
        scrollRemaining -= scrollStep;
    }
}
