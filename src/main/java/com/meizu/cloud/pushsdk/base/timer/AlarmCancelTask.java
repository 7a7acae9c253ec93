/*
 * Cancels one pending timer by removing its id from the wrapper's alarmTasks map. Only when the
 * timer was still registered does it cancel the alarm handle that AlarmSetTask stored on the
 * timer.
 */
package com.meizu.cloud.pushsdk.base.timer;

import android.os.Build;

public final class AlarmCancelTask implements Runnable {
    final Timer2 timer;
    final AlarmWrapper wrapper;

    public AlarmCancelTask(AlarmWrapper wrapper, Timer2 timer) {
        this.wrapper = wrapper;
        this.timer = timer;
    }

    @Override
    public final void run() {
        Timer2 timer = wrapper.alarmTasks.remove(this.timer.id);
        if (timer != null) {
            // Android N and later register the alarm with an OnAlarmListener and older versions
            // with a PendingIntent, so cancelling has to pass the same kind of handle.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                wrapper.alarmManager.cancel(this.timer.alarmListener);
            } else {
                wrapper.alarmManager.cancel(this.timer.pendingIntent);
            }
        }
    }
}
