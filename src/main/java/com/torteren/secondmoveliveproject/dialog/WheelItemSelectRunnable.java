/*
 * Posted 200 ms after message 3000. It passes the wheel's current item to onItemSelectedListener,
 * which must still be non-null when it runs.
 */
package com.torteren.secondmoveliveproject.dialog;

final class WheelItemSelectRunnable implements Runnable {


    final WheelView wheelView;

    WheelItemSelectRunnable(WheelView wheelView2) {

        this.wheelView = wheelView2;
    }

    public final void run() {
        int currentItem = wheelView.getCurrentItem();

        wheelView.onItemSelectedListener.onItemSelected(currentItem);

    }
}
