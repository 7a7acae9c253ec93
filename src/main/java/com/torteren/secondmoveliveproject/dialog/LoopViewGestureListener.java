/*
 * Gesture callbacks for a LoopView. A touch-down stops any running scroll timer. A fling starts a
 * new Timer that runs LoopViewSmoothScrollTask every 20 ms, using the vertical velocity.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.Timer;

final  class LoopViewGestureListener extends GestureDetector.SimpleOnGestureListener {

    final LoopView loopView;

        LoopViewGestureListener(LoopView loopView) {
            this.loopView = loopView;
        }

        public final boolean onDown(MotionEvent e) {

            if(loopView.mTimer != null){
                loopView.mTimer.cancel();
            }


                // Returning true claims the gesture, so the detector goes on to report a later
                // fling.
                return true;

        }

        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {


            LoopView loopView = this.loopView;
                    loopView.mTimer = new Timer();
                    loopView.mTimer.schedule( new LoopViewSmoothScrollTask(loopView, velocityY, loopView.mTimer), 0, 20);
                    return true;


        }
    }
