/*
 * Dismisses the given popup window on click and does nothing else.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.view.View
import android.widget.PopupWindow

class CloseWindowListener (private val activity: EditDataActivity, private val window: PopupWindow) : View.OnClickListener {
    override fun onClick(v: View?) {
        window.dismiss()
    }
}
