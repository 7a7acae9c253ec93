/*
 * Shows the circle disband dialog, built from the dialog_circle_disband layout and bound through
 * PhoneLoginBinding. There, confirm asks for a verification code for the entered phone number. The
 * request is posted with EasyHttp using a callback built on circleApi. onCodeResponse handles what
 * circleApi.visitorResult emits, observed with the activity as lifecycle owner, and shows a sent
 * message or the server's msg.
 */
package com.torteren.secondmoveliveproject.dialog.circle

import android.app.AlertDialog
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.binding.PhoneLoginBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi

/**
 * 功能：解散圈子弹窗
 **/
class CircleDisbandDialog(context: AppCompatActivity) {
    private lateinit var activity: AppCompatActivity
    lateinit var binding: PhoneLoginBinding
    lateinit var dialog: AlertDialog
    private lateinit var circleApi: CircleViewModel2
    init {
        activity = context
        val rootView = context.layoutInflater
            .inflate(R.layout.dialog_circle_disband, null, false)
        binding = PhoneLoginBinding.bind(rootView)
        dialog = DialogUtils.createDialog(activity, binding.rootView, 20,false)
        circleApi = CircleViewModel2()
        binding.tvCancel.setOnClickListener(this::onCancelClick)
        binding.tvConfirm.setOnClickListener(this::onSendCodeClick)
        circleApi.visitorResult.observe(activity, this::onCodeResponse)
    }

    private fun onCancelClick(view: View) {
        dialog.dismiss()
    }

    private fun onSendCodeClick(view: View) {
        val phone = binding.etPhone.text.toString().trim()
        // Only the length after trimming is checked. Exactly 11 characters passes, while a
        // 10-character entry shows a toast and sends nothing.
        if (phone.length!= 11) {
            ToastUtils.showToastAsync("请输入正确的手机号")
            return
        }
        EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_DISBAND_CODE)
            .params("phone", phone)
            .execute(CircleViewModel2.VisitorCallback(circleApi))
    }

    private fun onCodeResponse(bean: WrapperBean<*>) {
        // Code 0 counts as success. Any other code shows the msg from the response.
        if (bean.code == 0) {
            ToastUtils.showToastAsync("验证码已发送")
        } else {
            ToastUtils.showToastAsync(bean.msg)
        }
    }
}
