/*
 * Shows a sign-in prompt. Confirm opens CircleSignInActivity with the sign-in info as a
 * Serializable extra under "signInData", then dismisses the dialog. No other button is wired here.
 */
package com.torteren.secondmoveliveproject.dialog.circle

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleSignInActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean
import com.torteren.secondmoveliveproject.binding.ConfirmTextBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils
import java.io.Serializable

class CircleSignInDialog(private val activity: AppCompatActivity, private val signInInfo: CircleSignInInfoBean) {
    private val binding: ConfirmTextBinding = ConfirmTextBinding.inflate(activity.layoutInflater)
    val dialog: AlertDialog = DialogUtils.createDialog(activity, binding.rootView, 20, true)

    init {
        binding.tvConfirm.setOnClickListener(::onConfirmClick)
    }

    private fun onConfirmClick(view: View) {
        // The cast throws ClassCastException at runtime unless CircleSignInInfoBean implements
        // Serializable. The activity is started before the dialog is dismissed.
        activity.startActivity(
            Intent(activity, CircleSignInActivity::class.java).putExtra("signInData", signInInfo as Serializable)
        )
        dialog.dismiss()
    }
}
