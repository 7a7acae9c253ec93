/*
 * Builds an image-exchange input dialog from its layout and exposes the binding and AlertDialog so
 * the holder can read its views and show it. The cancel view is the only listener attached, and it
 * dismisses the dialog; imagePath starts empty.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.binding.EditImageDialogBinding

/**
 *  输入弹窗
 */
class ExchangePicDialog(context: AppCompatActivity) {
    private val context: AppCompatActivity
    val binding: EditImageDialogBinding
    var dialog: AlertDialog
    var imagePath = "" // 图片路径
    init {
        this.context = context
        val rootView = this.context.layoutInflater.inflate(R.layout.dialog_exchange_pic_layout, null, false)
        // The cast needs the layout root to be a LinearLayout, otherwise construction throws
        // ClassCastException.
        this.binding = EditImageDialogBinding.bind(rootView as LinearLayout)
        this.dialog = DialogUtils.createDialog(this.context,this.binding.rootView,20,false)
        imagePath = ""
        binding.tvCancel.setOnClickListener {
            onCancelClick(it)
        }
    }

    /**
     * 取消
     */
    private fun onCancelClick(view: View) {
        dialog.dismiss()
    }

}
