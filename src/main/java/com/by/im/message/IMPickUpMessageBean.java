/*
 * Wraps a custom chat message whose JSON payload maps to ImPickUpMessage. onProcessMessage sets
 * the read-receipt flag from the chat config, parses the bytes, and keeps the raw JSON as extra
 * only when the parse yields an object.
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

public class IMPickUpMessageBean extends TUIMessageBean {
    private ImPickUpMessage imPickUpMessage;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        v2TIMMessage.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isShowRead());
        String data = new String(v2TIMMessage.getCustomElem().getData());
        // Malformed JSON throws inside Gson and is logged here; the field then stays null and the
        // unsupported-message text becomes the extra.
        if (!TextUtils.isEmpty(data)) {
            try {
                Gson gson = new Gson();
                imPickUpMessage = gson.fromJson(data, ImPickUpMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }
        if (imPickUpMessage != null) {
            setExtra(data);
        } else {
            setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
        }
    }


    @Override
    public String onGetDisplayString() {
        return "[搭讪小妙招]";
    }
}
