// Stand-in for Android-PickerView (not served by the registry): the chosen positions of the three
// option columns, and the confirm button that was clicked.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
