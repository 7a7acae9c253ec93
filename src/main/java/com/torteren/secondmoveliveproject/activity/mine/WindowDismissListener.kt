/*
 * When a popup closes, sets the activity window's alpha back to 1.0, making it fully opaque again.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.widget.PopupWindow

class WindowDismissListener(private val activity: EditDataActivity) :
    PopupWindow.OnDismissListener {

    override fun onDismiss() {
        val attributes = activity.window.attributes
        attributes.alpha = 1.0f
        activity.window.attributes = attributes
    }
}
