/*
 * Wraps a gift custom message. onProcessMessage parses the custom data into ImGiftMessage and
 * stores the raw JSON as extra, or the unsupported-message text when parsing fails or the data is
 * empty. The preview is built from the parsed gift name, so onProcessMessage has to run before
 * onGetDisplayString gives a name. Read receipts follow the general config.
 */
package com.by.im.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.miduo.dmap.R;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class IMGiftMessageBean extends TUIMessageBean {

    private ImGiftMessage imGiftMessage;

    @Override
    public String onGetDisplayString() {
        // Falls back to the unsupported-message text if processing left the field null; a missing
        // name shows as "[null]".
        if (imGiftMessage == null) {
            return TUIChatService.getAppContext().getString(R.string.no_support_msg);
        }
        // For a gift named "Rose" the preview reads "[Rose]".
        return "[" + imGiftMessage.getGiftsName() + "]";
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // The show-read setting decides whether a read receipt is requested.
        v2TIMMessage.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isShowRead());
        String data = new String(v2TIMMessage.getCustomElem().getData());

        if (!TextUtils.isEmpty(data)) {
            try {
                imGiftMessage = new Gson().fromJson(data, ImGiftMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }

        // A null field after empty data, a logged exception or JSON null selects the fallback
        // string for extra.
        if (imGiftMessage != null) {
            setExtra(data);
            return;
        }

        setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
    }

}
