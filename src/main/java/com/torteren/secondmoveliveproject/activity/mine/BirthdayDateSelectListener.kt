/*
 * Shows a picked date as year-month-day with month and day zero-padded (1990, 5, 7 gives
 * 1990-05-07), sets update type 3, then submits.
 */
package com.torteren.secondmoveliveproject.activity.mine

import com.torteren.secondmoveliveproject.dialog.DatePickerDialog

class BirthdayDateSelectListener(private val activity: EditDataActivity) :
    DatePickerDialog.OnDateSelectListener {

    override fun onDateSelected(date: IntArray) {
        activity.pendingUpdateType = 3
        activity.tv_birthday.text = "${date[0]}-" +
                "${if (date[1] > 9) date[1] else "0${date[1]}"}-" +
                "${if (date[2] > 9) date[2] else "0${date[2]}"}"
        activity.submitUpdate()
    }
}
