/*
 * Shows a sign-in success dialog whose subtitle is the diamond string exactly as passed. No
 * listeners are attached, and binding is public for further setup by callers.
 */
package com.torteren.secondmoveliveproject.dialog.circle

import android.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.torteren.secondmoveliveproject.binding.TitleSubtitleBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils

class CircleSignInSuccessDialog(private val activity: AppCompatActivity, private val diamond: String) {
    val binding: TitleSubtitleBinding = TitleSubtitleBinding.inflate(activity.layoutInflater)
    val dialog: AlertDialog = DialogUtils.createDialog(activity, binding.rootView, 20, false)

    init {
        binding.tvSubtitle.text = diamond
    }
}
