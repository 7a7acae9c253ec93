/*
 * Makes position 6 two columns wide in the four-column sign grid: positions 0 to 3 fill the first
 * row, then 1+1+2 fills the second.
 */
package com.torteren.secondmoveliveproject.activity;

import androidx.recyclerview.widget.GridLayoutManager;

final class SignSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final TaskCenterActivity activity;

    SignSpanSizeLookup(TaskCenterActivity taskCenterActivity) {
        activity = taskCenterActivity;
    }

    @Override
    public int getSpanSize(int i) {
        if (i == 6) {
            return 2;
        }
        return 1;
    }
}
