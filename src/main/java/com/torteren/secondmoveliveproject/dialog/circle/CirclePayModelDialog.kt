/*
 * Shows a three-item menu for choosing a pay period and reports the choice to listener as an
 * integer code. llItem2 gives 1, llItem3 gives 2 and llItem1 gives 3, so the item numbering and
 * the codes do not line up. Every item and cancel dismiss the dialog, and cancel reports nothing.
 */
package com.torteren.secondmoveliveproject.dialog.circle

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.torteren.secondmoveliveproject.binding.ThreeItemMenuBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils

class CirclePayModelDialog(private val activity: Activity) {
    private val binding = ThreeItemMenuBinding.inflate(activity.layoutInflater)
    val dialog: Dialog = DialogUtils.createDialog(binding.rootView)

    var listener: OnPayPeriodSelectedListener? = null

    init {
        binding.tvCancel.setOnClickListener(::onCancelClick)
        binding.llItem2.setOnClickListener(::onForeverClick)
        binding.llItem3.setOnClickListener(::onMonthClick)
        binding.llItem1.setOnClickListener(::onYearClick)
    }

    private fun onCancelClick(view: View) {
        dialog.dismiss()
    }

    private fun onForeverClick(view: View) {
        // With no listener set, the item only dismisses.
        listener?.onPeriodSelected(1)
        dialog.dismiss()
    }

    private fun onMonthClick(view: View) {
        listener?.onPeriodSelected(2)
        dialog.dismiss()
    }

    private fun onYearClick(view: View) {
        listener?.onPeriodSelected(3)
        dialog.dismiss()
    }

    companion object {
    }

    /**
     * Only the values 1, 2 and 3 are ever passed.
     */
    interface OnPayPeriodSelectedListener {
        fun onPeriodSelected(period: Int)
    }
}
