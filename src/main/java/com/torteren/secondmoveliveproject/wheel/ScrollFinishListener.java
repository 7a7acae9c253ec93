/*
 * Callback for when a wheel finishes scrolling; DatePickerDialog uses it to clamp dates.
 */
package com.torteren.secondmoveliveproject.wheel;

/**
 * 类用途：滚动完成监听接口
 */

public interface ScrollFinishListener {
    void onScrollFinished();
}
