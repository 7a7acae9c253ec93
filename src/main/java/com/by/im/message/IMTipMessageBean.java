/*
 * Wraps a tip custom message: the custom element bytes are parsed as JSON into ImTipMessage, and
 * the raw JSON becomes the extra only when that parse produces an object. Unlike some sibling
 * beans, it leaves the read-receipt flag untouched.
 */
package com.by.im.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.miduo.dmap.R;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class IMTipMessageBean extends TUIMessageBean {

    private ImTipMessage imTipMessage;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        // Empty payloads are not parsed, so imTipMessage stays null and the fallback extra
        // applies.
        if (!TextUtils.isEmpty(data)) {
            try {
                Gson gson = new Gson();
                imTipMessage = gson.fromJson(data, ImTipMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }
        if (imTipMessage != null) {
            setExtra(data);
        } else {
            setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
        }
    }


    @Override
    public String onGetDisplayString() {
        return "[提示]";
    }
}
