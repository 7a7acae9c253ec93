/*
 * Builds a permission dialog through DialogUtils.createTopDialog and offers chainable setters for
 * its title and content. No click handler is attached here, so showing and closing happen through
 * the public dialog field.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Activity
import android.app.Dialog

import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.binding.DialogContentBinding

/**
 * 显示在屏幕顶部的权限弹框
 */
class TopPermissionDialog(act: Activity) {

    lateinit var dialog: Dialog

    private lateinit var activity: Activity
    private lateinit var binding: DialogContentBinding

    init {
        activity = act
        val view = act.layoutInflater.inflate(R.layout.dialog_top_permission_layout, null, false)
        binding = DialogContentBinding.bind(view)
        dialog = DialogUtils.createTopDialog(binding.rootView, true)
    }

    /**
     * Returns this so that title and content can be set in one chain.
     */
    fun setTitle(title: String): TopPermissionDialog {
        binding.tvTitle.text = title
        return this
    }

    fun setContent(content: String): TopPermissionDialog {
        binding.tvContent.text = content
        return this
    }
}
