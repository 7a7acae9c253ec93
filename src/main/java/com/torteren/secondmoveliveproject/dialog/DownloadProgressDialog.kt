/*
 * Inflates the download layout into an AlertDialog when constructed. Progress is then pushed into
 * its progress bar through setProgress, while showing and dismissing go through the public dialog
 * field.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.binding.ProgressDialogBinding

class DownloadProgressDialog(act: FragmentActivity) {
    private val activity: FragmentActivity
    private val binding: ProgressDialogBinding
    var dialog: AlertDialog

    init {
        this.activity = act
        val rootView = this.activity.layoutInflater.inflate(R.layout.dialog_download_resource, null, false)
        this.binding = ProgressDialogBinding.bind(rootView as LinearLayout)
        this.dialog = DialogUtils.createDialog(this.activity,this.binding.rootView,false)
    }

    /**
     * The value is written as-is and read against the bar's max, which is 100 unless the layout
     * sets another; for example, 45 fills 45% of a default bar.
     */
    fun setProgress(progress:Int){
        binding.progressBar.progress=progress
    }

}
