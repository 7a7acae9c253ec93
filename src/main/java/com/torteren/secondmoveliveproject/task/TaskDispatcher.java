/*
 * Holds the shared queue, the running flag the loop checks, and a handler bound to the main
 * looper, so callbacks posted by the background loop run on the UI thread.
 */
package com.torteren.secondmoveliveproject.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 类用途：任务转发
 */

public final class TaskDispatcher {

    /**
     * The loop checks this only between tasks, so clearing it stops dispatching after the current
     * task's end has been posted.
     */
    boolean isRunning = true;
    TaskQueue queue;
    TaskHandler handler;

    public TaskDispatcher(TaskQueue queue) {
        this.queue = queue;
        this.handler = new TaskHandler();
    }


    static final class TaskHandler extends Handler {
        TaskHandler() {
            super(Looper.getMainLooper());
        }
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);

            TaskMessage taskMessage = (TaskMessage) msg.obj;
            // A message starts its task only when both what and stage are 0, and ends it only when
            // both are 1.
            if (msg.what == 0 && taskMessage.stage == 0) {
                taskMessage.getTask().onStart();
            }
            if (msg.what == 1 && taskMessage.stage == 1) {
                taskMessage.getTask().onEnd();
            }
        }
    }
}
