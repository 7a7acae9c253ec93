/*
 * Keeps the registry of pending alarm timers for one keyword and delivers their actions when the
 * alarms fire. AlarmSetTask and AlarmCancelTask add and remove entries in alarmTasks. When an
 * alarm fires, TimerReceiver (broadcast path) or AlarmListener (listener path) first moves onto
 * the default EVENT scheduler thread, then removes the timer by id and runs its action on the
 * timer's own scheduler thread. Both the firing paths and stop touch the plain HashMap only from
 * that default thread.
 */
package com.meizu.cloud.pushsdk.base.timer;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.meizu.cloud.pushinternal.DebugLogger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public final class AlarmWrapper {
    /**
     * Handles broadcasts shaped like the ones AlarmSetTask builds before Android N, whose data URI
     * ends in the timer id.
     */
    public final class TimerReceiver extends BroadcastReceiver {

        private TimerReceiver() {
        }

        public TimerReceiver(byte ignored) {
            this();
        }

        @Override
        public final void onReceive(final Context context, final Intent intent) {
            // A null intent is ignored.
            if (intent == null) return;
            DebugLogger.i("AlarmWrapper", "on receive timer broadcast..., keyword: " + intent.getStringExtra("keyword"));
             Runnable r = new Runnable() {
                @Override
                public final void run() {
                    Timer2 task = alarmTasks.remove(Integer.parseInt(intent.getData().getLastPathSegment()));
                    if (task == null || task.action == null) {
                        return;
                    }
                    // Runs inline when already on the timer's scheduler thread, and otherwise
                    // posts, so the action always runs on that scheduler's looper.
                    if (task.scheduler.getThreadId() == Thread.currentThread().getId()) {
                        task.action.run();
                    } else {
                        task.scheduler.post(task.action);
                    }
                }
            };
            // The map lookup itself is done on the default scheduler thread, posting there when
            // the broadcast arrives elsewhere.
            if(Thread.currentThread().getId() == Schedulers.getDefaultScheduler().getThreadId()) {
                r.run();
            } else {
                Schedulers.getDefaultScheduler().post(r);
            }
        }
    }

    /**
     * Per-timer alarm callback used on Android N and later.
     */
    final class AlarmListener implements AlarmManager.OnAlarmListener, Runnable {
        private Timer2 timer;

        @Override
        public final void run() {
            // Removing before running means a timer cancelled in the meantime does nothing, and a
            // second invocation finds no entry.
            Timer2 task = alarmTasks.remove(timer.id);
            if (task != null) {
                long currentThreadId = Thread.currentThread().getId();
                long schedulerThreadId = timer.scheduler.getThreadId();
                if (currentThreadId == schedulerThreadId) {
                    timer.action.run();
                } else {
                    timer.scheduler.post(timer.action);
                }
            }
        }

        /**
         * Stores itself on the timer, so AlarmCancelTask and stop can cancel with this same
         * listener object.
         */
        public AlarmListener(Timer2 t) {
            timer = t;
            t.alarmListener = this;
        }

        @Override
        public final void onAlarm() {
            // The keyword is logged as empty when no timer is set.
            DebugLogger.i("AlarmWrapper", "on alarm listener invoke..., keyword: " + (timer != null ? timer.keyword : ""));
            if (Thread.currentThread().getId() == Schedulers.getDefaultScheduler().getThreadId()) {
                run();
            } else {
                Schedulers.getDefaultScheduler().post(this);
            }
        }
    }

    /**
     * Starts at 1; nextId never hands out 0.
     */
    private int idCounter = 1;
    public Context context;
    public String keyword;
    public TimerReceiver timerReceiver;
    public AlarmManager alarmManager;
    /**
     * Maps timer id to its pending timer; an entry exists only between scheduling and firing or
     * cancellation.
     */
    Map<Integer, Timer2> alarmTasks = new HashMap<>();

    public AlarmWrapper(Context context, String keyword) {
        this.context = context.getApplicationContext();
        this.keyword = keyword;
    }

    /**
     * Unregisters the receiver if one was set, then cancels every remaining alarm on the default
     * scheduler thread.
     */
    public final void stop() {
        DebugLogger.i("AlarmWrapper", "stop with " + keyword);
        if(timerReceiver != null) {
            context.unregisterReceiver(timerReceiver);
        }

        Runnable r = new Runnable() {
            @Override
            public final void run() {
                Iterator<Entry<Integer, Timer2>> iterator = alarmTasks.entrySet().iterator();
                while (iterator.hasNext()) {
                    Entry<Integer, Timer2> entry = iterator.next();
                    // Cancels each alarm with the handle type matching how it was set on this
                    // Android version.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        alarmManager.cancel(entry.getValue().alarmListener);
                    } else {
                        alarmManager.cancel(entry.getValue().pendingIntent);
                    }
                }
                // Clearing after the loop leaves no stale ids, so late broadcasts or listener
                // calls find nothing and run nothing.
                alarmTasks.clear();
            }
        };
        if (Thread.currentThread().getId() == Schedulers.getDefaultScheduler().getThreadId()) {
            r.run();
        } else {
            Schedulers.getDefaultScheduler().post(r);
        }
    }

    /**
     * Returns the current counter, then increments it: with a counter of 1 it returns 1 and leaves
     * 2. After int overflow the counter wraps through negatives up to 0, and the check skips 0. It
     * is synchronized so that concurrent callers get distinct ids.
     */
    public final synchronized int nextId() {
        if (idCounter == 0) {
            idCounter = idCounter + 1;
        }
        int i = idCounter;
        idCounter = i + 1;
        return i;
    }



}
