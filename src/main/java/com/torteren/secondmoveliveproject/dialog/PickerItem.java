/*
 * Implementers supply their text through the single method getPickerViewText.
 */
package com.torteren.secondmoveliveproject.dialog;

public  interface PickerItem {

    public String getPickerViewText();
}
