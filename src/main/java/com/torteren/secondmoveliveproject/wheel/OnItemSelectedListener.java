/*
 * Callback receiving the index of a wheel item when it is selected.
 */
package com.torteren.secondmoveliveproject.wheel;

/**
 * 类用途：滚动中监听接口
 */

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
