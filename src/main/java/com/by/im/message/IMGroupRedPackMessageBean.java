/*
 * Turns the custom element of a group red-packet message into a chat bean. onProcessMessage
 * decodes its bytes as JSON into redPackMessage and stores either that raw JSON or the
 * unsupported-message text as the extra. onGetDisplayString returns a fixed bracketed label
 * whatever the payload holds.
 */
package com.by.im.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.miduo.dmap.R;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class IMGroupRedPackMessageBean extends TUIMessageBean {


    /**
     * Non-null only after a successful parse, and it decides which extra is stored.
     */
    private ImGroupRedPackMessage redPackMessage;

    @Override
    public String onGetDisplayString() {
        return String.format("[%s]", "红包消息");
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(data)) {
            Gson gson = new Gson();
            try {
                redPackMessage = gson.fromJson(data, ImGroupRedPackMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }
        if (redPackMessage != null) {
            setExtra(data);
        } else {
            setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
        }
    }
}
