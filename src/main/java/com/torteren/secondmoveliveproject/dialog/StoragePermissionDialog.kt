/*
 * Wraps a permission explanation dialog whose title and content are filled through chaining
 * setters. Its cancel button only dismisses the dialog. Nothing here calls show, so the caller
 * opens it through the public dialog field.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Activity
import android.app.AlertDialog
import android.view.View

import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.binding.TitleContentSpaceBinding

/**
 * 权限弹框
 */
class StoragePermissionDialog(act: Activity) {

    lateinit var dialog: AlertDialog

    private lateinit var activity: Activity
    lateinit var binding: TitleContentSpaceBinding

    init {
        activity = act
        val view = act.layoutInflater.inflate(R.layout.dialog_permission_layout, null, false)
        binding = TitleContentSpaceBinding.bind(view)
        dialog = DialogUtils.createDialog(activity, binding.rootView, 10, false)
        binding.tvCancel.setOnClickListener { onCancelClick(it) }
    }

    private fun onCancelClick(view: View) {
        dialog.dismiss()
    }

    /**
     * Each setter returns this, so title and content can be chained before showing, and the text
     * can also change while the dialog is visible.
     */
    fun setTitle(title: String): StoragePermissionDialog {
        binding.tvTitle.text = title
        return this
    }

    fun setContent(content: String): StoragePermissionDialog {
        binding.tvContent.text = content
        return this
    }
}
