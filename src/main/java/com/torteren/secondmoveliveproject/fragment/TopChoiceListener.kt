/*
 * Turns the label picked in the more-settings picker into a pin request for one post, sending
 * isTop 2 for "置顶" and 1 for any other label, then dismisses the picker.
 */
package com.torteren.secondmoveliveproject.fragment

import com.torteren.secondmoveliveproject.dialog.ListPickerDialog

class TopChoiceListener(private val fragment: PersonalDynamicFragment,private val position: Int, private val picker: ListPickerDialog) : ListPickerDialog.MoreActionItemListener {
    override fun onItemSelected(bean: String) {
        if (bean == "置顶") {
            fragment.setDynamicTop(position, 2)
        } else {
            fragment.setDynamicTop(position, 1)
        }
        picker.dialog.dismiss()
    }
}
