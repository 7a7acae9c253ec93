/*
 * Builds a dialog from the three-tab layout and wires only its cancel button, which dismisses it.
 * The constructor does not show the dialog, so the owner calls show on the public dialog field.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.torteren.secondmoveliveproject.binding.ThreeTabDialogBinding

class CrazyAdventureDialog(act: Activity) {
    var dialog: Dialog
    var binding: ThreeTabDialogBinding

    init {
        binding = ThreeTabDialogBinding.inflate(act.layoutInflater)
        dialog = DialogUtils.createDialog(binding.rootView)
        this.binding.tvCancel.setOnClickListener { v: View? ->
            onCancelClicked(
                this,
                v
            )
        }
    }

    companion object {
        private fun onCancelClicked(crazyAdventureDialog: CrazyAdventureDialog, v: View?) {
            crazyAdventureDialog.dialog.dismiss()
        }
    }
}
