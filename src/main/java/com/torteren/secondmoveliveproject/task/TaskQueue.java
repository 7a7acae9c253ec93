/*
 * Singleton holding the priority queue ordered by Task.compareTo and the counter that hands out
 * sequence numbers for ordering tasks of equal priority.
 */
package com.torteren.secondmoveliveproject.task;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 类用途：task容器
 */

public final class TaskQueue {

    private String TAG = "===BlockTaskQueue===";
    AtomicInteger sequenceCounter = new AtomicInteger();
    final BlockingQueue<Task> queue = new PriorityBlockingQueue<>();


    private TaskQueue() {

    }

    static final class Holder {
        static final TaskQueue INSTANCE = new TaskQueue();
    }
}
