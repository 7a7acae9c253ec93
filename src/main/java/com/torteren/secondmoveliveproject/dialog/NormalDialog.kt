/*
 * Builds a dialog from the normal layout and exposes its binding and AlertDialog for callers to
 * fill and show. The constructor inflates and binds the view, wraps it through
 * DialogUtils.createDialog, then makes the cancel view dismiss it.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.binding.ContentDialogBinding

class NormalDialog(context: FragmentActivity) {

    lateinit var binding : ContentDialogBinding
    private val activity = context
    lateinit var dialog: AlertDialog

    init {
        val view = context.layoutInflater.inflate(R.layout.dialog_normal_layout, null, false)
        binding = ContentDialogBinding.bind(view)
        dialog = DialogUtils.createDialog(activity, binding.rootView,20,false)
        binding.tvCancel.setOnClickListener { dismissDialog(it) }
    }


    private fun dismissDialog(view: View) {
        dialog.dismiss()
    }


    /**
     * Hides the cancel view and its bottom spacer together.
     */
    fun hideButtons(){
        binding.spaceBottom.visibility = View.GONE
        binding.tvCancel.visibility = View.GONE
    }

}
