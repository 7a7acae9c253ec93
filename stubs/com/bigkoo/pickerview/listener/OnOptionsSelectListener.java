// Stand-in for Android-PickerView (not served by the registry): the chosen positions of the three
// option columns. n(..) is onOptionsSelect as the app implements it (its View argument dropped).
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectListener {
    void n(int options1, int options2, int options3);
}
