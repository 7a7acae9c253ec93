/*
 * Builds a voice-or-video choice dialog from its layout. It keeps the binding and the Dialog as
 * public Java fields. Only the cancel view is wired here, and it dismisses the dialog.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.binding.MediaChoiceDialogBinding

/**
 * 视频或语音
 *
 */

class ChatTypeDialog(act: Activity) {
    @JvmField
    val binding: MediaChoiceDialogBinding
    @JvmField
    var dialog: Dialog

    init {
        val rootView = act.layoutInflater.inflate(R.layout.dialog_match_voice_video, null, false)
        // The cast needs the inflated root to be a LinearLayout; if it is not, construction throws
        // ClassCastException.
        binding = MediaChoiceDialogBinding.bind(rootView as LinearLayout)
        dialog = DialogUtils.createDialog(binding.rootView)
        binding.tvCancel.setOnClickListener { onCancelClick(it) }
    }

    private fun onCancelClick(view: View) {
        dialog.dismiss()
    }
}
