/*
 * Wraps the QR code layout in an AlertDialog from DialogUtils.createDialog, exposing the dialog
 * and its image binding.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.binding.ImageItemBinding

class QrCodeDialog(act: FragmentActivity) {

    val activity = act

    val dialog: AlertDialog
    lateinit var binding:ImageItemBinding
    init {
        val view = act.layoutInflater.inflate(R.layout.dialog_qr_code,null,false)
        binding = ImageItemBinding.bind(view)
        // No click listener is set here, so nothing in this class dismisses the dialog.
        dialog = DialogUtils.createDialog(activity,binding.rootView,true)
    }


}
