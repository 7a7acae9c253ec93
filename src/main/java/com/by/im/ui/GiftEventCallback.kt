package com.by.im.ui

import com.by.im.message.ImGiftMessage
import com.galsabex.common.event.GiftEvent
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import org.greenrobot.eventbus.EventBus

/**
 * Posts a GiftEvent once the gift message is sent; a failed send is shown as a toast.
 */
class GiftEventCallback(
    private val sender: GiftSendCallback,
    private val giftMessage: ImGiftMessage
) : IUIKitCallback<Any?>() {

    override fun onSuccess(o: Any?) {
        EventBus.getDefault().post(GiftEvent(sender.giftSource, giftMessage.svgaUrl))
    }

    override fun onError(s: String?, i: Int, s1: String?) {
        ToastUtils.showToast(s1 ?: i.toString())
    }

    override fun onProgress(o: Any?) {
    }
}
