package com.torteren.secondmoveliveproject;

import com.by.im.message.ImGiftMessage;
import com.torteren.secondmoveliveproject.bean.SendGiftEvent;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.galsabex.common.event.GiftEvent;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * Used when the open chat screen sends the gift. It posts the animation event and a refresh event
 * built from the gift that was sent; a failed send is shown as a toast.
 */
final class GiftChatSendCallback extends IUIKitCallback {
    final SendGiftCallback callback;
    final ImGiftMessage message;

    GiftChatSendCallback(SendGiftCallback callback, ImGiftMessage message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final void onSuccess(Object v) {
        EventBus.getDefault().post(new GiftEvent(callback.dialog.tengxuncode, message.getSvgaUrl(), callback.dialog.anonymous));
        // The gift captured when the send was made, whatever is selected now.
        String img = callback.gift.getSvgaaddress();
        String url = callback.gift.getGifteffects();
        SendGiftEvent refresh = new SendGiftEvent("refresh", img, url);
        EventBus.getDefault().post(refresh);
    }

    @Override
    public final void onError(String module, int errCode, String errMsg) {
        ToastUtils.showToast(errMsg != null ? errMsg : String.valueOf(errCode));
    }

    @Override
    public final void onProgress(Object data) {
    }
}
