/*
 * Lazy singleton: first access through Holder builds the dispatcher around the shared TaskQueue
 * and submits the task loop to the AsyncTask thread pool.
 */
package com.torteren.secondmoveliveproject.task;

import android.os.AsyncTask;

/**
 * 类用途：任务管理者
 */
public final class TaskManager {

    TaskQueue queue;
    TaskDispatcher dispatcher;

    private TaskManager() {
        this.queue = TaskQueue.Holder.INSTANCE;
        this.dispatcher = new TaskDispatcher(queue);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new TaskLoopRunnable(dispatcher));
    }

    static final class Holder {
        static final TaskManager INSTANCE = new TaskManager();
    }
}
