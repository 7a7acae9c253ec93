/*
 * Handles a small-circle custom message. onProcessMessage first marks whether the message wants a
 * read receipt, then parses the custom payload as JSON into ImMiniCircleMessage. It stores the raw
 * JSON as the extra, or the unsupported-message text when parsing produced nothing.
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

public class IMMiniCircleMessageBean extends TUIMessageBean {
    private ImMiniCircleMessage imMiniCircleMessage;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // The receipt flag follows the global chat config's show-read switch and is set before
        // parsing, so it applies even to payloads that fail to parse.
        v2TIMMessage.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isShowRead());
        String data = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(data)) {
            try {
                Gson gson = new Gson();
                imMiniCircleMessage = gson.fromJson(data, ImMiniCircleMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }
        if (imMiniCircleMessage != null) {
            setExtra(data);
        } else {
            setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
        }
    }


    @Override
    public String onGetDisplayString() {
        return "[小圈]";
    }
}
