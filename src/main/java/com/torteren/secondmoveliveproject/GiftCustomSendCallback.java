package com.torteren.secondmoveliveproject;

import com.by.im.message.ImGiftMessage;
import com.galsabex.common.event.GiftEvent;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * After a presenter send succeeds, it posts a GiftEvent so a listener can play the animation.
 * A failed send is shown as a toast.
 */
final class GiftCustomSendCallback extends IUIKitCallback {
    final SendGiftCallback callback;
    final ImGiftMessage message;

    GiftCustomSendCallback(SendGiftCallback callback, ImGiftMessage message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final void onSuccess(Object v) {
        EventBus.getDefault().post(new GiftEvent(callback.dialog.tengxuncode, message.getSvgaUrl(), callback.dialog.anonymous));
    }

    @Override
    public final void onError(String module, int errCode, String errMsg) {
        ToastUtils.showToast(errMsg != null ? errMsg : String.valueOf(errCode));
    }

    @Override
    public final void onProgress(Object data) {
    }
}
