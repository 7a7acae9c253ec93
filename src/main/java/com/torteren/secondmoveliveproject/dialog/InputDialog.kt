/*
 * Builds a plain text-input dialog from its layout and exposes the binding and AlertDialog. The
 * holder reads the entered text through binding and shows the dialog, while the only listener set
 * here is cancel, which dismisses it.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.binding.EditContentDialogBinding

/**
 *  输入弹窗
 */
class InputDialog(context: AppCompatActivity) {
    private val context: AppCompatActivity
    val binding: EditContentDialogBinding
    var dialog: AlertDialog
    init {
        this.context = context
        val rootView = this.context.layoutInflater.inflate(R.layout.dialog_edit_normal_layout, null, false)
        // The layout root must be a LinearLayout, or construction throws ClassCastException.
        this.binding = EditContentDialogBinding.bind(rootView as LinearLayout)
        this.dialog = DialogUtils.createDialog(this.context,this.binding.rootView,20,false)
        binding.tvCancel.setOnClickListener {
            onCancelClick(it)
        }
    }

    /**
     * 取消
     */
    private fun onCancelClick(view: View) {
        // Dismissing only hides the dialog; the binding and any text typed stay on this instance.
        dialog.dismiss()
    }

}
