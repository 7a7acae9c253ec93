/*
 * Adapts an ArrayList to the WheelAdapter interface so a wheel can show its elements, answering an
 * empty string for any out-of-range index instead of throwing.
 */
package com.torteren.secondmoveliveproject.picker;

import com.torteren.secondmoveliveproject.wheel.WheelAdapter;

import java.util.ArrayList;

public final class ArrayWheelAdapter<T> implements WheelAdapter {
  private int length;
  
  /**
   * Kept by reference, so later changes to the caller's list show up in the wheel.
   */
  private ArrayList<T> items;
  
  public ArrayWheelAdapter(ArrayList<T> items,int length) {
    this.items = items;
    this.length=length;
  }
  
  public ArrayWheelAdapter(ArrayList<T> items) {
    this(items,4);
  }
  
  @Override
  public final Object getItem(int index) {
    // Index -1 and index equal to the size both fall outside and yield "".
    if (index >= 0 && index < getItemsCount())
      return items.get(index); 
    return "";
  }
  
  @Override
  public final int getItemsCount() {
    return items.size();
  }
  
  @Override
  public final int indexOf(Object o) {
    return items.indexOf(o);
  }
}
