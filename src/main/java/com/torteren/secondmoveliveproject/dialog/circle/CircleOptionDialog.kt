/*
 * Holds an inflated layout binding and an AlertDialog built from its root. Callers fill the action
 * row through the public binding and show the dialog through dialog, while the cancel row only
 * dismisses it.
 */
package com.torteren.secondmoveliveproject.dialog.circle

import android.app.AlertDialog
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torteren.secondmoveliveproject.binding.CircleOptionDialogBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils

/**
 * 圈子操作弹窗: one action row whose text and click the caller sets, and cancel.
 */
class CircleOptionDialog(activity: AppCompatActivity) {
    val binding: CircleOptionDialogBinding = CircleOptionDialogBinding.inflate(activity.layoutInflater)
    /**
     * Declared after binding because the dialog is built from the already inflated root view.
     */
    val dialog: AlertDialog = DialogUtils.createDialog(activity, binding.rootView, 20, true)

    init {
        // The clicked view passed to onCancelClick is ignored.
        binding.tvCancel.setOnClickListener(::onCancelClick)
    }

    private fun onCancelClick(view: View) {
        dialog.dismiss()
    }
}
