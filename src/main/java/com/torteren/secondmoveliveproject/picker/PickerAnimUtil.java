/*
 * Picks the enter or exit animation resource for a picker from its gravity.
 */
package com.torteren.secondmoveliveproject.picker;

import android.view.Gravity;

import com.torteren.secondmoveliveproject.R;

/**
 * Animations of the overlay pickers: a picker at the bottom slides in and out, others fade.
 */
final class PickerAnimUtil {

    static int getAnimationResource(int gravity, boolean isIn) {
        // Only exactly BOTTOM slides; a combined gravity such as BOTTOM|CENTER_HORIZONTAL fails
        // this equality test and fades instead.
        if (gravity == Gravity.BOTTOM) {
            return isIn ? R.anim.picker_slide_in_bottom : R.anim.picker_slide_out_bottom;
        }
        return isIn ? android.R.anim.fade_in : android.R.anim.fade_out;
    }
}
