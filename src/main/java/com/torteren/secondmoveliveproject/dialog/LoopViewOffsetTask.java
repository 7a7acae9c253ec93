/*
 * Timer task that moves a LoopView onto an item boundary. On its first run it turns the leftover
 * offset into a signed distance to the nearer boundary. Each run then moves totalScrollY by a
 * tenth of what remains and sends 1000 for a redraw. When nothing remains it cancels its timer and
 * sends 3000.
 */
package com.torteren.secondmoveliveproject.dialog;

import java.util.Timer;
import java.util.TimerTask;

final class LoopViewOffsetTask extends TimerTask {

    int remaining;
    int step;

    final int offset;

    final LoopView loopView;
    final Timer timer;

    LoopViewOffsetTask(LoopView loopView, int offsetValue, Timer timer2) {
        this.loopView = loopView;
        this.offset = offsetValue;
        this.timer = timer2;
        // Sentinel: the distance to the nearest item is computed on the first run
        this.remaining = Integer.MAX_VALUE;
        this.step = 0;
    }

    public final void run() {
        if (remaining == Integer.MAX_VALUE) {
            // With an item height of 40, an offset of 30 is more than half (20), so remaining is
            // 40 - 30 = 10. An offset of 10 gives -10, and an offset of -30 gives -40 + 30 = -10.
            if (this.offset < 0) {
                if ((float)(-this.offset) > ((loopView.maxTextHeight * loopView.lineSpacing) / 2.0F)) {
                    remaining = (int)(-loopView.maxTextHeight * loopView.lineSpacing - offset);
                } else {
                    remaining = -this.offset;
                }
            } else  if ((float)offset > ((loopView.maxTextHeight * loopView.lineSpacing) / 2.0F)) {
                remaining = (int)(loopView.maxTextHeight * loopView.lineSpacing - offset);
            } else {
                remaining = -this.offset;
            }
        }
        // Each step is a tenth of what is left but at least 1 toward zero, so remaining reaches
        // exactly 0 without overshooting. For example, 10 is covered in ten steps of 1.
        step = (int)((float)remaining * 0.1F);
        if (step == 0) {
            if (remaining < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }

        if (Math.abs(remaining) <= 0) {
            timer.cancel();
                loopView.handler.sendEmptyMessage(3000);

        } else {

            loopView.totalScrollY += step;
            loopView.handler.sendEmptyMessage(1000);
            remaining -= step;
        }
    }
}
