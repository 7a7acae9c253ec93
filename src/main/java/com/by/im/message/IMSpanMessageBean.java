/*
 * Wraps a custom message parsed into ImSpanMessage. onProcessMessage sets the read-receipt flag
 * from the general chat config, decodes the custom element bytes and parses them with Gson. It
 * stores the raw JSON as extra, falling back to the unsupported-message text when no object
 * results.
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

public class IMSpanMessageBean extends TUIMessageBean {
    private ImSpanMessage imSpanMessage;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        v2TIMMessage.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isShowRead());
        String data = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(data)) {
            try {
                Gson gson = new Gson();
                imSpanMessage = gson.fromJson(data, ImSpanMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }
        if (imSpanMessage != null) {
            setExtra(data);
        } else {
            setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
        }
    }


    @Override
    public String onGetDisplayString() {
        // The preview text is a fixed system label, not taken from the parsed content.
        return "[系统消息]";
    }
}
