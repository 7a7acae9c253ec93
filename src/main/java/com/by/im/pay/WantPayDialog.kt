/*
 * Inflates the `dialog_want_pay` layout, binds it and wraps its root view in an AlertDialog from
 * `DialogUtils`, then shows the diamond price in the text. It does not show the dialog itself:
 * callers use `binding` to attach listeners and call `dialog.show()`.
 */
package com.by.im.pay

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.miduo.dmap.R
import com.torteren.secondmoveliveproject.binding.DialogTwoTextBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils

class WantPayDialog(context: FragmentActivity, price : String) {

    private val context: FragmentActivity = context
    lateinit var binding : DialogTwoTextBinding
    lateinit var dialog : AlertDialog

    init {
        val contentView = context.layoutInflater.inflate(R.layout.dialog_want_pay, null, false)
        contentView.also {
            binding = DialogTwoTextBinding.bind(contentView);
        }
        // binding must be assigned before this line, because the dialog is built around
        // binding.rootView.
        dialog = DialogUtils.createDialog(context, binding.rootView, 20, true)
        // The price string is inserted as given, with no formatting or validation.
        binding.tvContent.text="完成心愿单需支付：$price 钻石"
    }

}
