/*
 * Wraps an invite custom message: onProcessMessage parses the custom element's bytes as JSON into
 * an ImInviteZoneMessage, and the parse result picks the extra, which is the raw JSON on success
 * or the unsupported-message string otherwise.
 */
package com.by.im.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.miduo.dmap.R;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class IMInviteZoneMessageBean extends TUIMessageBean {


    private ImInviteZoneMessage bean;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        // Empty data skips Gson and leaves bean null, so the unsupported text is used.
        if (!TextUtils.isEmpty(data)) {
            Gson gson = new Gson();
            try {
                bean = gson.fromJson(data, ImInviteZoneMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }
        if (bean != null) {
            setExtra(data);
        } else {
            setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
        }
    }

    @Override
    public String onGetDisplayString() {
        // Fixed label that does not depend on any of the parsed gift fields.
        return "[邀请]";
    }
}
