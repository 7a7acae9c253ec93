/*
 * Drives up to three WheelView columns inside one view, where the second and third columns can
 * take their lists from the choices in the columns before. setPickerData binds the first wheel to
 * a flat list, clears the nested lists, hides wheels that then have no data, and builds listeners
 * that refill the dependent wheels when a choice changes. selectOption moves the first wheel to a
 * given index and resets the others to 0. Wheels are looked up only in setPickerData, so it must
 * run before selectOption or before any wheel is read.
 */
package com.torteren.secondmoveliveproject.picker;

import android.view.View;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.dialog.WheelView;
import com.torteren.secondmoveliveproject.wheel.OnItemSelectedListener;

import java.util.ArrayList;

public final class PickerViews<T> {
  /**
   * Shared by reference with the first wheel's adapter.
   */
  private ArrayList<T> data;
  
  public WheelView firstWheel;
  
  public WheelView secondWheel;
  
  public WheelView thirdWheel;
  
  private boolean isLinked = false;
  
  private OnItemSelectedListener onFirstChangeListener;
  
  OnItemSelectedListener onSecondChangeListener;
  
  /**
   * secondLevelOptions.get(i) is the second wheel's list when the first wheel is at i;
   * thirdLevelOptions.get(i).get(j) is the third wheel's list for the pair i, j.
   */
  ArrayList<ArrayList<T>> secondLevelOptions;
  
  ArrayList<ArrayList<ArrayList<T>>> thirdLevelOptions;
  
  private View view;
  
  public PickerViews(View view) {
    this.view = view;
  }
  
  public final void setPickerData(ArrayList<T> data) {
    this.isLinked = false;
    this.data = data;
    this.secondLevelOptions = null;
    this.thirdLevelOptions = null;
    // The nested lists were just cleared, so the first wheel's adapter gets length 12 here rather
    // than 8.
    int rawData = this.secondLevelOptions == null ? 12 : 8;
    this.firstWheel = this.view.findViewById(R.id.options1);
    this.firstWheel.setAdapter(new ArrayWheelAdapter<>(this.data,rawData));
    this.firstWheel.setCurrentItem(0);
    this.secondWheel = this.view.findViewById(R.id.options2);
    if (this.secondLevelOptions != null)
      this.secondWheel.setAdapter(new ArrayWheelAdapter<>(this.secondLevelOptions.get(0)));
    // Starts the second wheel at the first wheel's index, which is 0 after the call above.
    this.secondWheel.setCurrentItem(this.firstWheel.getCurrentItem());
    this.thirdWheel = this.view.findViewById(R.id.options3);
    if (this.thirdLevelOptions != null)
      this.thirdWheel.setAdapter(new ArrayWheelAdapter<>(this.thirdLevelOptions.get(0).get(0)));
    this.thirdWheel.setCurrentItem(this.thirdWheel.getCurrentItem());
    // GONE removes the unused wheels from layout, so they take no space.
    if (this.secondLevelOptions == null)
      this.secondWheel.setVisibility(View.GONE); 
    if (this.thirdLevelOptions == null)
      this.thirdWheel.setVisibility(View.GONE); 
    this.onFirstChangeListener = new OnItemSelectedListener() {
        @Override
        public final void onItemSelected(int index) {
          // Keeps the second wheel's position but clamps it to the new list's last index; at
          // position 5 with a 3-item list it moves to 2, and an empty list clamps to -1.
          int currentItem = 0;
          if (PickerViews.this.secondLevelOptions != null) {
            currentItem = PickerViews.this.secondWheel.getCurrentItem();
            if (currentItem >= PickerViews.this.secondLevelOptions.get(index).size() - 1)
              currentItem = PickerViews.this.secondLevelOptions.get(index).size() - 1; 
            PickerViews.this.secondWheel.setAdapter(new ArrayWheelAdapter<>(PickerViews.this.secondLevelOptions.get(index)));
            PickerViews.this.secondWheel.setCurrentItem(currentItem);
          } 
          // currentItem stays 0 when there is no second level, so the third wheel refills from
          // index 0.
          if (PickerViews.this.thirdLevelOptions != null)
            PickerViews.this.onSecondChangeListener.onItemSelected(currentItem); 
        }
      };
    this.onSecondChangeListener = new OnItemSelectedListener() {
        @Override
        public final void onItemSelected(int index) {
          if (PickerViews.this.thirdLevelOptions != null) {
            int firstIndex = PickerViews.this.firstWheel.getCurrentItem();
            // Clamps the first index into thirdLevelOptions, so with 2 entries a first index of 4
            // becomes 1.
            if (firstIndex >= PickerViews.this.thirdLevelOptions.size() - 1)
              firstIndex = PickerViews.this.thirdLevelOptions.size() - 1; 
            if (index >= PickerViews.this.secondLevelOptions.get(firstIndex).size() - 1)
              index = PickerViews.this.secondLevelOptions.get(firstIndex).size() - 1; 
            int thirdIndex = PickerViews.this.thirdWheel.getCurrentItem();
            // Keeps the third wheel's position where the new list allows, clamping it to the
            // list's last index.
            if (thirdIndex >= PickerViews.this.thirdLevelOptions.get(firstIndex).get(index).size() - 1)
              thirdIndex = PickerViews.this.thirdLevelOptions.get(firstIndex).get(index).size() - 1; 
            PickerViews.this.thirdWheel.setAdapter(new ArrayWheelAdapter<>(PickerViews.this.thirdLevelOptions.get(PickerViews.this.firstWheel.getCurrentItem()).get(index)));
            PickerViews.this.thirdWheel.setCurrentItem(thirdIndex);
          } 
        }
      };
  }
  
  public final void selectOption(int option1) {
    // Refills before moving, so the dependent wheels already hold option1's lists when they are
    // set to 0.
    if (this.isLinked)
      updateLinkedWheels(option1); 
    this.firstWheel.setCurrentItem(option1);
    // The dependent wheels always return to their first entry, whatever they showed before.
    this.secondWheel.setCurrentItem(0);
    this.thirdWheel.setCurrentItem(0);
  }
  
  /**
   * option1 must be a valid index into the nested lists; List.get throws IndexOutOfBoundsException
   * otherwise.
   */
  private void updateLinkedWheels(int option1) {
    if (this.secondLevelOptions != null) {
      this.secondWheel.setAdapter(new ArrayWheelAdapter<>(this.secondLevelOptions.get(option1)));
      this.secondWheel.setCurrentItem(0);
    } 
    if (this.thirdLevelOptions != null) {
      this.thirdWheel.setAdapter(new ArrayWheelAdapter<>(this.thirdLevelOptions.get(option1).get(0)));
      this.thirdWheel.setCurrentItem(0);
    } 
  }
}
