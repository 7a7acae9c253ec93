/*
 * Wraps a gift-request custom message. onProcessMessage parses the payload into imWantGiftMessage
 * and stores the raw JSON or the unsupported text as extra. onGetDisplayString reads that same
 * field, so its label depends on onProcessMessage having run first.
 */
package com.by.im.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.miduo.dmap.R;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class IMWantGiftMessageBean extends TUIMessageBean {

    private ImWantGiftMessage imWantGiftMessage;

    @Override
    public String onGetDisplayString() {
        // Falls back to the unsupported-message text when parsing produced no object. A null
        // gift name is printed as "null" inside the label.
        if (imWantGiftMessage == null) {
            return TUIChatService.getAppContext().getString(R.string.no_support_msg);
        }
        return "[求赏 " + imWantGiftMessage.getGiftsName() + "]";
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // The bytes are decoded with the platform default charset, which on Android is UTF-8.
        String data = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(data)) {
            Gson gson = new Gson();
            try {
                imWantGiftMessage = gson.fromJson(data, ImWantGiftMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }
        // The same parse result drives both the extra here and the label in onGetDisplayString.
        if (imWantGiftMessage != null) {
            setExtra(data);
        } else {
            setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
        }
    }
}
