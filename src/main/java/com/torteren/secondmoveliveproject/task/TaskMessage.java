/*
 * Message payload pairing a stage with a weakly held task; getTask returns null once the task has
 * been collected.
 */
package com.torteren.secondmoveliveproject.task;

import java.lang.ref.WeakReference;

/**
 * 类用途：任务消息实体
 */

public final class TaskMessage {
    private WeakReference<Task> taskRef;
    int stage;//0 开始 1 结束

    public final Task getTask() {
        return this.taskRef.get();
    }

    public final void setTask(Task task) {
        this.taskRef = new WeakReference<>(task);
    }


}
