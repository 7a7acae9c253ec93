/*
 * Builds a reminder dialog that lists three rules, each ending in a red account-ban note rendered
 * from HTML. Tapping the fourth tip view closes the dialog. Nothing here calls show, so the caller
 * opens it through the public dialog field.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import android.text.Html
import android.view.View

import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivity
import com.torteren.secondmoveliveproject.binding.TipsBinding

class RemindDialog2(act: BaseActivity) {

    lateinit var dialog: AlertDialog

    private lateinit var activity: BaseActivity
    private lateinit var binding: TipsBinding

    init {
        activity = act
        val view = act.layoutInflater.inflate(R.layout.dialog_destiny_pool_remind, null, false)
        binding = TipsBinding.bind(view)
        dialog = DialogUtils.createDialog(activity, binding.rootView, false)
        binding.tvTip4.setOnClickListener { onCloseClick(it) }
        // Html.fromHtml turns the font tag into a colored span, so only the bracketed suffix of
        // each line is drawn in red.
        binding.tvTip1.text =
            Html.fromHtml("<html>1、发布淫秽色情信息<font color='#ff0000'> (封号处理)</font></html>")
        binding.tvTip2.text =
            Html.fromHtml("<html>2、发布裸露色情照片<font color='#ff0000'> (封号处理)</font></html>")
        binding.tvTip3.text =
            Html.fromHtml("<html>3、不正当交友信息等国家明令禁止的内容<font color='#ff0000'> (封号处理)</font></html>")
    }

    private fun onCloseClick(view: View) {
        dialog.dismiss()
    }
}
