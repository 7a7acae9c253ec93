/*
 * Runnable posted after a LoopView scroll ends. It calls LoopView.currentItemOf, discards the
 * result, and then notifies the view's ScrollFinishListener.
 */
package com.torteren.secondmoveliveproject.dialog;

import com.torteren.secondmoveliveproject.wheel.ScrollFinishListener;

final  class OnScrollFinishTask implements Runnable {
    final LoopView loopView;


    OnScrollFinishTask(LoopView loopView2) {
        this.loopView = loopView2;
    }

    public final void run() {

        ScrollFinishListener listener = this.loopView.listener;
       LoopView.currentItemOf(loopView);
        listener.onScrollFinished();
    }
}
