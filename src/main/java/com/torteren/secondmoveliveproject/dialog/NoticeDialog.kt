/*
 * Builds a titled notice dialog whose binding and AlertDialog are public so callers can show it.
 * The constructor inflates the notice layout, binds it, creates the dialog through
 * DialogUtils.createDialog and makes the cancel view dismiss it.
 */
package com.torteren.secondmoveliveproject.dialog

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.binding.TitleContentDialogBinding
import android.app.AlertDialog

class NoticeDialog(context : AppCompatActivity) {

    lateinit var dialog: AlertDialog
    private val activity =context
    lateinit var binding: TitleContentDialogBinding

    init {
        val view = context.layoutInflater.inflate(R.layout.dialog_notice_layout, null, false)
        binding = TitleContentDialogBinding.bind(view)
        dialog = DialogUtils.createDialog(activity, binding.rootView,20,false)
        binding.tvCancel.setOnClickListener { dismissDialog(it) }
    }


    private fun dismissDialog(view: View) {
        dialog.dismiss()
    }


    /**
     * Sets both text views at once, replacing any earlier text.
     */
    fun setTitleAndContent(title : String,content:String){
        binding.tvTitle.text = title
        binding.tvContent.text = content
    }

}
