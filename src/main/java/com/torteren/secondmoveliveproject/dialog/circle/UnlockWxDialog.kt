/*
 * Builds a dialog from the unlock layout and binds its cancel, confirm, content and spacer views
 * into a SpaceDialogBinding. Both the binding and the dialog are public. Here only the cancel
 * button gets a listener, and it dismisses the dialog.
 */
package com.torteren.secondmoveliveproject.dialog.circle

import android.app.AlertDialog
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.legacy.widget.Space
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.binding.SpaceDialogBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils

class UnlockWxDialog(private val activity: AppCompatActivity) {
    val binding: SpaceDialogBinding
    val dialog: AlertDialog

    init {
        val rootView = activity.layoutInflater.inflate(R.layout.dialog_circle_unlock_wx, null, false)
        // Each required view is looked up by ID, and a missing one throws NullPointerException
        // naming the resource. A layout without these views therefore fails during construction.
        val tvCancel = rootView.findViewById<TextView>(R.id.tvCancel)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvCancel))
        val tvConfirm = rootView.findViewById<TextView>(R.id.tvConfirm)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvConfirm))
        val tvContent = rootView.findViewById<TextView>(R.id.tvContent)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvContent))
        val vSpace = rootView.findViewById<Space>(R.id.v_space)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.v_space))
        binding= SpaceDialogBinding(
            rootView as LinearLayout,
            tvCancel,
            tvConfirm,
            tvContent,
            vSpace
        )
        // The binding is assembled first because the dialog is created around its root view.
        dialog = DialogUtils.createDialog( activity, binding.rootView, 20, false)
        binding.tvCancel.setOnClickListener { view -> onCancelClick(view) }
    }

    private fun onCancelClick(view: View){
        dialog.dismiss()
    }
}
