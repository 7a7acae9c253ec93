/*
 * Builds a preview label for a push custom message. onProcessMessage parses the JSON into msg and
 * composes content from two codes, which onGetDisplayString then returns, so onProcessMessage must
 * run first.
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

public class IMPushMessageBean extends TUIMessageBean {

    private String content;
    private ImPushMessage msg;

    @Override
    public String onGetDisplayString() {
        return content;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        v2TIMMessage.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isShowRead());
        String data = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(data)) {
            try {
                Gson gson = new Gson();
                msg = gson.fromJson(data, ImPushMessage.class);
                // A categoryType of 1 gives the first tag and any other value the second. A type
                // of 1, 2 or 3 then appends a text, image or voice marker, and anything else a
                // generic one; for example, categoryType 1 with type 2 yields "#搭讪#[图片]".
                if (msg.getCategoryType() == 1) {
                    content = "#搭讪#";
                } else {
                    content = "#缘分#";
                }
                if (msg.getType() == 1) {
                    content += "[文字]";
                } else if (msg.getType() == 2) {
                    content += "[图片]";
                } else if (msg.getType() == 3) {
                    content += "[语音]";
                } else {
                    content += "[其TA]";
                }
            } catch (Exception e) {
                // A parse failure replaces content with the generic push label; so does JSON null,
                // which makes msg null and the getter throw.
                content = "[推送消息]";
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }
        if (msg != null) {
            setExtra(data);
        } else {
            setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
        }
    }
}
