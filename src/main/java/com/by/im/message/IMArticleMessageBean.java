/*
 * Turns an article-push custom message into a chat bean. onProcessMessage reads the custom element
 * bytes as a string and tries to parse them as ImArticleMessage with Gson. It stores the raw JSON
 * as extra on success, or the unsupported-message string otherwise. The preview is a fixed label.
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

public class IMArticleMessageBean extends TUIMessageBean {

    private ImArticleMessage imSpanMessage;

    @Override
    public String onGetDisplayString() {
        return "[优质文章推送]";
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // Read receipts follow the global show-read setting.
        v2TIMMessage.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isShowRead());
        // new String(byte[]) decodes with the platform default charset.
        String data = new String(v2TIMMessage.getCustomElem().getData());

        if (!TextUtils.isEmpty(data)) {
            try {
                imSpanMessage = new Gson().fromJson(data, ImArticleMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }

        // The field stays null after empty data, a logged parse exception or the JSON literal
        // null, and that leads to the fallback below.
        if (imSpanMessage != null) {
            setExtra(data);
            return;
        }

        setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
    }

}
