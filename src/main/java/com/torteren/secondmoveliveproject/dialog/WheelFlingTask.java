/*
 * Fling task for a WheelView, run repeatedly by the wheel's scheduler. Each run moves totalScrollY
 * by a hundredth of the velocity, sends 1000 for a redraw and reduces the speed by 20. At a speed
 * of 20 or less it stops itself through cancelFuture and sends 2000. When the wheel does not loop,
 * the scroll halts near the first and last items.
 */
package com.torteren.secondmoveliveproject.dialog;

import java.util.TimerTask;

final  class WheelFlingTask extends TimerTask {

    final WheelView wheel;
    final float initialVelocity;

    float velocity;

    WheelFlingTask(WheelView wheel, float initialVelocity2) {
        this.wheel = wheel;
        this.initialVelocity = initialVelocity2;

        // Sentinel: the velocity is taken from the fling on the first run
        this.velocity = 2.14748365E9F;
    }


    public final void run() {
        float factor;
        if (this.velocity == 2.14748365E9F) {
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
        if ((double) Math.abs(this.velocity) >= 0.0 && (double) Math.abs(this.velocity) <= (double) 20) {
            wheel.cancelFuture();
            wheel.handler.sendEmptyMessage(2000);
            return;
        }

        int distance = (int) (this.velocity * 10.0F / 1000.0F);
        wheel.totalScrollY -= distance;

        if (!wheel.isLoop) {

            factor = wheel.itemHeight;
            float topLimit = -wheel.initPosition * factor;
            float bottomLimit = (wheel.getItemsCount() - 1 - wheel.initPosition) * factor;
            double offset = (double) wheel.totalScrollY;
            // Within a quarter item of a limit, that limit becomes the position before this step.
            // For example, with an item height of 40, a top of 0, a previous position of 12 and a
            // distance of 5, the new position 7 is under 10. The limit therefore moves to 12 and
            // the step is undone.
            double quarterItem = (double) factor * 0.25;

            if (offset - quarterItem < topLimit) {
                topLimit = wheel.totalScrollY + distance;
            } else if ((double) wheel.totalScrollY + quarterItem > bottomLimit) {
                bottomLimit = wheel.totalScrollY + distance;
            }

            if (wheel.totalScrollY <= topLimit) {
                // The speed of 40 drops to 20 below, so the next run stops.
                this.velocity = 40.0F;
                wheel.totalScrollY = (int) topLimit;
            } else if (wheel.totalScrollY >= bottomLimit) {
                wheel.totalScrollY = (int) bottomLimit;
                this.velocity = -40.0F;
            }
        }

        factor = this.velocity;
        if (factor < 0.0F) {
            this.velocity = factor + 20.0F;
        } else {
            this.velocity = factor - 20.0F;
        }

        wheel.handler.sendEmptyMessage(1000);


    }
}
