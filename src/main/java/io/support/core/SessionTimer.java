/*
 * Measures how long the app stays in the foreground, using uptime rather than wall-clock time. The
 * start time is set at construction and each time the app returns to the foreground. When the app
 * goes to the background, the elapsed whole seconds become a session event sent to the dispatcher
 * as message 21.
 */
package io.support.core;

import android.os.Message;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

final class SessionTimer extends ForegroundWatcher{
    long resumeUptime;
    final EventManager manager;
    SessionTimer(EventManager manager){
        super();
        this.resumeUptime = SystemClock.uptimeMillis();
        this.manager = manager;
    }

    @Override
    public void onForeground() {
        this.resumeUptime = SystemClock.uptimeMillis();
    }

    @Override
    public void onBackground() {
        final long now = SystemClock.uptimeMillis();
        final long sessionLength = TimeUnit.MILLISECONDS.toSeconds(now - this.resumeUptime);
        final EventManager eventManager = this.manager;

        // The seconds are truncated, so under 1000 ms gives 0 and no event is sent, while 2500 ms
        // gives a 2-second session.
        if (sessionLength >= 1) {
            final Event evt = Event.createSession(sessionLength);
            evt.setReported(true);
            eventManager.dispatcher.sendMessage(Message.obtain(eventManager.dispatcher, 21, evt));
        }
    }
}
