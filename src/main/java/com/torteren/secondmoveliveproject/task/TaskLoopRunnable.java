/*
 * Runs on a pool thread and executes tasks one at a time. It blocks on the queue for the first
 * task in order, posts a start message, and sleeps for the task's duration or waits for its
 * signal. It then posts an end message before taking the next task.
 */
package com.torteren.secondmoveliveproject.task;

import java.util.concurrent.TimeUnit;

/**
 * 类用途：任务循环触发器
 */
final class TaskLoopRunnable implements Runnable {

    final TaskDispatcher dispatcher;

    TaskLoopRunnable(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        // The catch sits outside the loop, so an interrupt or an exception from awaitSignal ends
        // dispatching for good.
        try {
            while (dispatcher.isRunning) {
                Task task = dispatcher.queue.queue.take();
                if (task != null) {
                    TaskMessage startMsg = new TaskMessage();
                    startMsg.setTask(task);
                    startMsg.stage = 0;
                    //如果是 task开始新的任务就把任务设置为start的状态然后发送到主线程
                    dispatcher.handler.obtainMessage(0, startMsg).sendToTarget();

                    // A zero duration switches to the signal wait, so that task holds back every
                    // later task until signal is called.
                    if (task.getDuration() != 0) {
                        // task的时间不为0则为通过时间控制
                        TimeUnit.MILLISECONDS.sleep(task.getDuration());
                    } else {
                        // 否则为通过信号量去控制
                        task.awaitSignal();
                    }
                    TaskMessage endMsg = new TaskMessage();
                    endMsg.setTask(task);
                    endMsg.stage = 1;
                    //如果是 task完成的状态就把任务设置为end的状态然后发送到主线程
                    dispatcher.handler.obtainMessage(1, endMsg).sendToTarget();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
