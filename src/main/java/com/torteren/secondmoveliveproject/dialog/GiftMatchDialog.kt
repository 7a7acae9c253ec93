/*
 * Fills a dialog with one gift's price, name and scaled picture, offering the gift as the way to
 * become the other user's companion. Nothing here wires buttons or shows the dialog.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Activity
import android.app.AlertDialog
import com.torteren.secondmoveliveproject.binding.DialogChatMatchBinding
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean
import com.torteren.secondmoveliveproject.utils.GlideImageUtils

class GiftMatchDialog(act: Activity, giftBean: IMGifsListDataBean.DataBean.GiftListBean) {
    var alertDialog: AlertDialog
    var binding: DialogChatMatchBinding

    init {
        binding = DialogChatMatchBinding.inflate(act.getLayoutInflater())
        alertDialog = DialogUtils.createDialog(act, binding.rootView, true)
        // A goldmoney of 100 reads as 100钻石, with the diamond unit appended.
        binding.tvPrice.text = "${giftBean.goldmoney}钻石"
        binding.tvContent.text = ("送" + giftBean.giftname
                + "，成为TA的陪伴对象")
        val logo = giftBean.getPicture()
        GlideImageUtils.loadScaled(logo, binding.ivCover)
    }
}
