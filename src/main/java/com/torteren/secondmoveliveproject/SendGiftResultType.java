/*
 * Captures the generic type BaseWrapperBean<ImMessageMoney> as a TypeToken subclass, so Gson can
 * parse the send reply with its data typed.
 */
package com.torteren.secondmoveliveproject;

import com.google.gson.reflect.TypeToken;
import com.torteren.secondmoveliveproject.bean.BaseWrapperBean;
import com.torteren.secondmoveliveproject.bean.ImMessageMoney;

final class SendGiftResultType extends TypeToken<BaseWrapperBean<ImMessageMoney>> {
    final SendGiftCallback callback;

    SendGiftResultType(SendGiftCallback callback) {
        this.callback = callback;
    }
}
