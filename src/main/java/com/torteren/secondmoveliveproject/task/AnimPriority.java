/*
 * Task priorities; AnimationTask.compareTo runs a higher ordinal first, so HIGH before DEFAULT
 * before LOW.
 */
package com.torteren.secondmoveliveproject.task;

/**
 * 类用途：动画优先级
 */

public enum AnimPriority {
    LOW, DEFAULT, HIGH
}
