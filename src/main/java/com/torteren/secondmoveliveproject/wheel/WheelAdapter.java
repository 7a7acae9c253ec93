/*
 * Source of wheel items: their count, the item at an index, and an item's index.
 */
package com.torteren.secondmoveliveproject.wheel;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);
}
