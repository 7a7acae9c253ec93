/*
 * Wraps an auto-match custom message for the chat list. The custom element bytes are decoded to a
 * string and parsed into ImAutoMatchMessage. A successful parse keeps the raw JSON as extra for
 * holders to read again, and a failed one stores the unsupported-message string. The preview text
 * never depends on the content.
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

public class IMAutoMatchMessageBean extends TUIMessageBean {

    private ImAutoMatchMessage imDestinyPoolMessage;

    @Override
    public String onGetDisplayString() {
        return "[缘分匹配]";
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // Whether a read receipt is requested comes from the global chat config.
        v2TIMMessage.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isShowRead());
        String data = new String(v2TIMMessage.getCustomElem().getData());

        if (!TextUtils.isEmpty(data)) {
            try {
                imDestinyPoolMessage = new Gson().fromJson(data, ImAutoMatchMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }

        // Only a non-null parse result keeps the JSON; an exception is logged and leaves the field
        // null.
        if (imDestinyPoolMessage != null) {
            setExtra(data);
            return;
        }


        setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
    }

}
