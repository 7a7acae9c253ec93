package com.by.im.ui

import com.by.im.message.ImGiftMessage
import com.galsabex.common.event.GiftEvent
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import org.greenrobot.eventbus.EventBus

/**
 * Posts a GiftEvent once the gift message is sent; errors are ignored.
 */
class GiftEventCallback(
    private val sender: GiftSendCallback,
    private val giftMessage: ImGiftMessage
) : IUIKitCallback<Any?>() {

    override fun onSuccess(o: Any?) {
        EventBus.getDefault().post(GiftEvent(sender.giftSource, giftMessage.svgaUrl))
    }

    override fun onError(s: String?, i: Int, s1: String?) {
    }

    override fun onProgress(o: Any?) {
    }
}
