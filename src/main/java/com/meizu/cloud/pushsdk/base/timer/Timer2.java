/*
 * Holds one timer's settings and the alarm handles used while it is pending. The settings are a
 * period in milliseconds, added to the current time when scheduled, whether the alarm wakes the
 * device, the action, the scheduler thread that runs it, and a keyword. AlarmSetTask fills
 * pendingIntent, or AlarmListener fills alarmListener, and cancellation later uses whichever was
 * set.
 */
package com.meizu.cloud.pushsdk.base.timer;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.text.TextUtils;

public final class Timer2 {
    public static final class TimerParams {
        public Runnable action;
        public String keyword;
        public HandlerScheduler scheduler;
        public long time;
        public boolean wakeup;

        public TimerParams() {
        }
    }

    AlarmManager.OnAlarmListener alarmListener;
    Runnable action;
    String cachedDescription;
    HandlerScheduler scheduler;
    /**
     * Key in AlarmWrapper.alarmTasks and last segment of the broadcast URI.
     */
    public int id;
    long period;
    PendingIntent pendingIntent;
    boolean wakeup;
    String keyword;

    public Timer2(long period, boolean wakeup, HandlerScheduler scheduler, Runnable action, String keyword) {
        this.period = period;
        this.wakeup = wakeup;
        this.action = action;

        // A null scheduler falls back to the default EVENT scheduler.
        this.scheduler = scheduler == null ?Schedulers.getDefaultScheduler() : scheduler;

        this.keyword = keyword;
    }

    @Override
    public final String toString() {
        // The description is built on the first call and then reused, so later changes to id or
        // other fields do not show in it.
        if (TextUtils.isEmpty(this.cachedDescription)) {
            this.cachedDescription = "Timer{keyword=" + this.keyword + ", key=" + this.id + ", period=" + this.period + ", wakeup=" + this.wakeup + ", action=" + this.action + ", schedule=" + this.scheduler + '}';
        }
        return this.cachedDescription;
    }
}
