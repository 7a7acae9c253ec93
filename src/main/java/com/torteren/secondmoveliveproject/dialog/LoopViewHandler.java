/*
 * Turns numeric messages from the LoopView timer tasks into work on this handler's thread. Message
 * 1000 redraws the view, 2000 calls LoopView.startScrollOf, and 3000 schedules the scroll-finish
 * callback.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.os.Handler;
import android.os.Message;

final  class LoopViewHandler extends Handler {
     LoopViewHandler(LoopView lloopView) {
        this.loopView = lloopView;
    }

    final LoopView loopView;

    public void handleMessage(Message msg) {
        if (msg.what == 1000) {
            this.loopView.invalidate();
        }

        if (msg.what == 2000) {
            LoopView.startScrollOf(loopView);
        } else {
            if (msg.what == 3000) {

                boolean hasListener;
                if (this.loopView.listener != null) {
                    hasListener = true;
                } else {
                    hasListener = false;
                }

                // The callback runs 200 ms later on this thread's looper, and only if a listener
                // was set when the message arrived.
                if (hasListener) {
                    (new Handler()).postDelayed(new OnScrollFinishTask(this.loopView), (long) 200);
                }
            }

        }

        super.handleMessage(msg);
    }
}
