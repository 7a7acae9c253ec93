/*
 * Timer task that plays out a fling on a LoopView. Each run moves totalScrollY by a hundredth of
 * the current velocity, sends 1000 for a redraw and reduces the speed by 20. Once the speed is 20
 * or less, it cancels its timer and sends 2000. When the view is not cyclic, the scroll is clamped
 * between the first and last items.
 */
package com.torteren.secondmoveliveproject.dialog;

import java.util.Timer;
import java.util.TimerTask;

final class LoopViewSmoothScrollTask extends TimerTask {

  final Timer timer;
  final LoopView loopView;
  final float initialVelocity;




    float velocity;

     LoopViewSmoothScrollTask(LoopView loopView2, float initialVelocity2, Timer inertiaTimer) {
        this.loopView = loopView2;
        this.initialVelocity = initialVelocity2;
        this.timer = inertiaTimer;

        // Sentinel: the velocity is taken from the fling on the first run
        this.velocity = 2.147484E9F;
    }

    public final void run() {
        int distance;

        if (this.velocity == 2.147484E9F) {
            // The fling speed is capped at 2000 in either direction, so the first step moves at
            // most 20.
            if (Math.abs(this.initialVelocity) > 2000.0F) {
                if (this.initialVelocity > 0.0F) {
                    this.velocity = 2000.0F;

                } else {
                    this.velocity = -2000.0F;
                }
            } else {
                this.velocity = this.initialVelocity;

            }
        }

        if ((double) Math.abs(this.velocity) >= 0.0D && (double) Math.abs(this.velocity) <= (double) 20) {
            this.timer.cancel();
            this.loopView.handler.sendEmptyMessage(2000);
            return;}
         // The cast truncates toward zero: a velocity of 2000 lowers totalScrollY by 20, and -150
         // raises it by 1.
         distance = (int)(this.velocity * 10.0F / 1000.0F);
        loopView.totalScrollY -= distance;

        if (!this.loopView.cyclic) {
            // With 10 items, initPosition 3 and an item height of 40, the bounds are -120 and 240.
            float itemHeight = (loopView.maxTextHeight * loopView.lineSpacing);
            float top = (-loopView.initPosition * itemHeight);
            float bottom = ((loopView.items.size() - 1 - loopView.initPosition) * itemHeight);
            if (this.loopView.totalScrollY <= (int)top) {
                // Hitting a bound sets the speed to 40, which the decrement below turns into 20,
                // so the next run stops.
                this.velocity = 40.0F;
                this.loopView.totalScrollY = (int)top;
            } else if (this.loopView.totalScrollY >= (int)bottom) {

                loopView.totalScrollY = (int)bottom;
                this.velocity = -40.0F;
            }
        }

        float currentVelocity = this.velocity;
        if (currentVelocity < 0.0F) {
            this.velocity = currentVelocity + 20.0F;
        } else {
            this.velocity = currentVelocity - 20.0F;
        }

        this.loopView.handler.sendEmptyMessage(1000);
    }
}
