/*
 * Carries work from the wheel's scroll tasks to the thread whose looper this handler was created
 * on. Message 1000 redraws the wheel and 2000 runs the FLING action. Message 3000 posts
 * WheelItemSelectRunnable 200 ms later, but only when a selection listener is set.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.os.Handler;
import android.os.Message;

final class WheelViewHandler extends Handler {
    final WheelView wheelView;

    WheelViewHandler(WheelView wheelView2) {
        this.wheelView = wheelView2;
    }

    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 1000:
                wheelView.invalidate();
                break;
            case 2000:
                wheelView.performAction(WheelView.Action.FLING);
                break;
            case 3000:
                boolean hasListener;
                if (this.wheelView.onItemSelectedListener != null) {
                    hasListener = true;
                } else {
                    hasListener = false;
                }

                if (hasListener) {
                    wheelView.postDelayed(new WheelItemSelectRunnable(this.wheelView), (long) 200);
                }
            default:

        }


    }
}
