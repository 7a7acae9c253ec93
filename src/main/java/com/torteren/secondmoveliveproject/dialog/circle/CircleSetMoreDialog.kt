/*
 * Builds a subtitle dialog whose only wired action is cancel, which dismisses it. binding is
 * public, so callers can fill in or wire the other views after construction.
 */
package com.torteren.secondmoveliveproject.dialog.circle

import android.app.Dialog
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torteren.secondmoveliveproject.binding.SubtitleDialogBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils

class CircleSetMoreDialog(private val activity: AppCompatActivity) {
    val binding: SubtitleDialogBinding = SubtitleDialogBinding.inflate(activity.layoutInflater)
    val dialog: Dialog = DialogUtils.createDialog(binding.rootView)

    init {
        binding.tvCancel.setOnClickListener(::onCancelClick)
    }

    private fun onCancelClick(view: View) {
        dialog.dismiss()
    }
}
