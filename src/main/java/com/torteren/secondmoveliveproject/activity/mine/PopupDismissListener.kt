/*
 * When a popup closes, sets the activity window's alpha back to 1.0, which clears any dimming
 * applied while the popup was shown.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.widget.PopupWindow

class PopupDismissListener (private val activity: EditDataActivity) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        val lp = activity.window.attributes
        lp.alpha = 1.0f
        activity.window.attributes = lp
    }
}
