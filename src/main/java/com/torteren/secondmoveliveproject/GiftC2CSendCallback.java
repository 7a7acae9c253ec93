package com.torteren.secondmoveliveproject;

import com.by.im.message.ImGiftMessage;
import com.torteren.secondmoveliveproject.bean.SendGiftEvent;
import com.galsabex.common.event.GiftEvent;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * Used for the raw C2C send path. It posts the same two events as the chat-screen path. Send
 * failures are ignored.
 */
final class GiftC2CSendCallback implements V2TIMValueCallback {
    final SendGiftCallback callback;
    final ImGiftMessage message;

    GiftC2CSendCallback(SendGiftCallback callback, ImGiftMessage message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final void onSuccess(Object v2TIMMessage) {
        EventBus.getDefault().post(new GiftEvent(callback.dialog.tengxuncode, message.getSvgaUrl(), callback.dialog.anonymous));
        // Like the other paths, this reads the current selection, which may have changed since the
        // charge was made.
        String img = callback.dialog.publicGiftBeans.get(callback.dialog.PageGiftPosstion).get(callback.dialog.GiftPosstion).getSvgaaddress();
        String url = callback.dialog.publicGiftBeans.get(callback.dialog.PageGiftPosstion).get(callback.dialog.GiftPosstion).getGifteffects();
        SendGiftEvent refresh = new SendGiftEvent("refresh", img, url);
        EventBus.getDefault().post(refresh);
    }

    @Override
    public final void onError(int code, String desc) {
    }
}
