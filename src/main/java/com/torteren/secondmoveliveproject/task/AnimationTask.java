/*
 * Base animation task that puts itself in the shared priority queue and is driven by the
 * background loop. schedule assigns a rising sequence number and enqueues the task; the loop takes
 * it, posts onStart to the main thread, and waits getDuration milliseconds or until signal. It
 * then posts onEnd. Ordering is by priority first and by sequence within a priority, so
 * equal-priority tasks run in scheduling order. While the task runs, CurrentTask.current points at
 * it.
 */
package com.torteren.secondmoveliveproject.task;

import java.lang.ref.WeakReference;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * 类用途：动画任务 基类重写
 */

public class AnimationTask implements Task {
    private final String TAG = "==BaseITask==";
    private int sequence;
    private AnimPriority priority = AnimPriority.DEFAULT;
    private Boolean started = false;
    /**
     * A duration of 0 means the loop waits on awaitSignal, until signal is called, instead of
     * sleeping. The join line and gift banner keep 6000 ms and hold the loop for that span.
     */
    protected int duration = 6000;
    /**
     * This points at the same TaskQueue singleton that TaskManager holds, and onEnd reads it.
     */
    protected WeakReference<TaskQueue> queueRef = new WeakReference<>(TaskQueue.Holder.INSTANCE);
    /**
     * Holds tokens for awaitSignal; a signal offered before awaitSignal stays queued, so the wait
     * then returns at once.
     */
    private PriorityBlockingQueue<Integer> waitQueue = new PriorityBlockingQueue<>();

    public void onStart() {
        started = true;
        CurrentTask.current = this;
    }

    //每一次执行的时候设置task的index并且存入队列中
    @Override
    public final void schedule() {
        // Reading TaskManager.Holder.INSTANCE creates the manager on first use, and creating it
        // starts the loop thread, so the first schedule also starts dispatching.
        TaskManager manager = TaskManager.Holder.INSTANCE;
        TaskDispatcher dispatcher = manager.dispatcher;
        if (!dispatcher.isRunning) {
            dispatcher.isRunning = true;
        }
        TaskQueue queue = manager.queue;
        // A task that is already waiting is not added twice and keeps its earlier sequence.
        if (!queue.queue.contains(this)) {
            //设置task的index
            setSequence(queue.sequenceCounter.incrementAndGet());
            //入队列
            queue.queue.add(this);
        }

    }

    @Override
    public void onEnd() {
        started = false;
        // The loop has already taken the task out of the queue before posting onEnd, so the
        // removal only acts if the task was scheduled again meanwhile; once the queue is empty,
        // numbering restarts from 1.
        TaskQueue queue = queueRef.get();
        if(queue.queue.contains(this)){
            queue.queue.remove(this);
        }
        if(queue.queue.size()==0){
            queue.sequenceCounter.set(0);
        }
        CurrentTask.current = null;
    }

    @Override
    public final Task setPriority(AnimPriority priority) {
        this.priority = priority;
        return this;
    }
    public final Task setLongDuration() {
        this.duration = 6000;
        return this;
    }

    @Override
    public final AnimPriority getPriority() {
        return priority;
    }

    @Override
    public final int getDuration() {
        return this.duration;
    }

    @Override
    public final void setSequence(int sequence) {
        this.sequence = sequence;
    }

    @Override
    public final int getSequence() {
        return sequence;
    }

    @Override
    public final void awaitSignal() throws Exception {
        // Blocks until signal offers an Integer to waitQueue.
        waitQueue.take();
    }

    /**
     * Ends a task of duration 0: releases the loop waiting in awaitSignal.
     */
    public final void signal() {
        waitQueue.offer(1);
    }

    @Override
    public int compareTo(Task another) {
        AnimPriority myPriority = this.priority;
        AnimPriority otherPriority = another.getPriority();
        if (myPriority == otherPriority) {
            return
                    this.sequence - another.getSequence();
        }
        // PriorityBlockingQueue takes the smallest element first: this HIGH (2) against DEFAULT
        // (1) gives 1 - 2 = -1, so this task runs earlier, and equal priorities fall back to the
        // lower sequence.
        return otherPriority.ordinal() - myPriority.ordinal();
    }

    @Override
    public String toString() {
        return "task name : " + this.getClass().getSimpleName()
                + " sequence : " + sequence + " TaskPriority : " + getPriority();
    }

}
