/*
 * Contract of a queued task: scheduling, priority and sequence for ordering, start and end
 * callbacks, and a duration or signal wait that decides how long it runs.
 */
package com.torteren.secondmoveliveproject.task;

/**
 * 类用途：任务基类
 */

public interface Task extends Comparable<Task> {

    void schedule();

    AnimPriority getPriority();

    void onStart();

    Task setPriority(AnimPriority priority);

    void onEnd();

    int getDuration();

    void setSequence(int sequence);

    int getSequence();

    void awaitSignal() throws Exception;

}
