/*
 * Wraps a custom adventure message. Unlike most beans here it sets no read-receipt flag. The
 * custom data is parsed into ImCrazyAdventureManMessage, and extra holds the raw JSON on success
 * or the unsupported-message string otherwise. The preview is a fixed label.
 */
package com.by.im.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.miduo.dmap.R;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class IMCrazyAdventureManMessageBean extends TUIMessageBean {
    private ImCrazyAdventureManMessage bean;

    @Override
    public String onGetDisplayString() {
        return "[定制消息]";
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());

        if (!TextUtils.isEmpty(data)) {
            try {
                bean = new Gson().fromJson(data, ImCrazyAdventureManMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }

        // A null result, from empty data, a logged exception or JSON null, selects the
        // unsupported-message text.
        if (bean != null) {
            setExtra(data);
            return;
        }
        setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
    }

}
