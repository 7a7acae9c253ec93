/*
 * Static holder of the running task between its onStart and onEnd, null otherwise.
 */
package com.torteren.secondmoveliveproject.task;

/**
 * 当前task持有者
 */
public final class CurrentTask {

    static Task current;

}
