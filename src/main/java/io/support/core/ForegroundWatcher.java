/*
 * Turns activity callbacks on the main thread into foreground and background transitions. A pause
 * schedules a PauseCheckTask 500 ms later. A resume within that window cancels it, so moving
 * between activities does not count as going to the background. active starts true, so
 * onForeground fires only on a resume that follows a completed background transition.
 */
package io.support.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class ForegroundWatcher extends ActivityLifecycleAdapter {
    protected ForegroundWatcher() {
    }

    public abstract void onForeground();

    public abstract void onBackground();

    private Runnable pendingCheck = null;

    private final Handler handler = new Handler(Looper.getMainLooper());

    volatile boolean active = true, paused = false;

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        this.paused = true;
        if (this.pendingCheck != null) {
            this.handler.removeCallbacks(this.pendingCheck);
        }
        // Any earlier check is cancelled first, so only one check is pending, timed from the
        // latest pause.
        this.pendingCheck = new PauseCheckTask(this);
        this.handler.postDelayed(this.pendingCheck, 500);
    }


    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        final boolean wasInactive = !this.active;
        this.active = true;
        this.paused = false;

        if (this.pendingCheck != null) {
            this.handler.removeCallbacks(this.pendingCheck);
            this.pendingCheck = null;
        }

        if (wasInactive) {
            this.onForeground();
        }
    }
}
