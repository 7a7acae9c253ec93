package com.torteren.secondmoveliveproject;

import com.by.im.message.ImGiftMessage;
import com.torteren.secondmoveliveproject.bean.SendGiftEvent;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.galsabex.common.event.GiftEvent;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * Used for the raw C2C send path. It posts the same two events as the chat-screen path. A failed
 * send is shown as a toast.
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
        // The gift captured when the charge was made, whatever is selected now.
        String img = callback.gift.getSvgaaddress();
        String url = callback.gift.getGifteffects();
        SendGiftEvent refresh = new SendGiftEvent("refresh", img, url);
        EventBus.getDefault().post(refresh);
    }

    @Override
    public final void onError(int code, String desc) {
        ToastUtils.showToast(desc != null ? desc : String.valueOf(code));
    }
}
