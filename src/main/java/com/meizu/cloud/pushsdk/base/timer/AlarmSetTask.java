/*
 * Schedules one timer as an exact alarm that fires period milliseconds from now. Android N and
 * later deliver it through an AlarmListener on the timer's scheduler handler, and older versions
 * through a one-shot broadcast PendingIntent. Either way, the timer is first recorded in the
 * wrapper's alarmTasks under its id.
 */
package com.meizu.cloud.pushsdk.base.timer;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

public final class AlarmSetTask implements Runnable {
    final Timer2 timer;
    final AlarmWrapper wrapper;

    public AlarmSetTask(AlarmWrapper wrapper, Timer2 timer) {
        this.wrapper = wrapper;
        this.timer = timer;
    }

    @Override
    public final void run() {
        // The timer is put in the map before the alarm is set, so the firing path and
        // AlarmCancelTask can find it by id.
        wrapper.alarmTasks.put(timer.id, timer);
        // 0 is RTC_WAKEUP, 1 is RTC
        int rtcWakeup = !timer.wakeup ? 1 : 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            wrapper.alarmManager.setExact(rtcWakeup, System.currentTimeMillis() + timer.period, null, wrapper.new AlarmListener(timer), timer.scheduler.handler);
        } else {
            Intent intent = new Intent(wrapper.keyword);
            intent.putExtra("keyword", timer.keyword);
            intent.setData(Uri.parse("timer://" + wrapper.keyword + "/" + timer.id));
            // 1073741824 is PendingIntent.FLAG_ONE_SHOT
            timer.pendingIntent = PendingIntent.getBroadcast(wrapper.context, 0, intent, 1073741824);
            // KitKat up to N uses setExact, and anything older falls back to set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                wrapper.alarmManager.setExact(rtcWakeup, System.currentTimeMillis() + timer.period, timer.pendingIntent);
            } else {
                wrapper.alarmManager.set(rtcWakeup, System.currentTimeMillis() + timer.period, timer.pendingIntent);
            }
        }
    }
}
