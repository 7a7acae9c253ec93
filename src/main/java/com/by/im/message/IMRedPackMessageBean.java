/*
 * Wraps a red-packet custom message. onProcessMessage parses the JSON into redPackMessage and
 * stores the raw JSON or the unsupported text as extra, and onGetDisplayString derives its
 * bracketed label from the parsed play type.
 */
package com.by.im.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.miduo.dmap.R;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class IMRedPackMessageBean extends TUIMessageBean {

    private ImRedPackMessage redPackMessage;

    @Override
    public String onGetDisplayString() {

        String msg;
        // A null parse result is treated as play type 0. Types 2, 3 and 4 map to the voice, video
        // and photo custom labels, and all others, including 0, fall to the red-packet label; for
        // example, type 3 gives "[视频定制]".
        switch (redPackMessage != null ? redPackMessage.getPlayType() : 0) {
            case 2:
                msg = "语音定制";
                break;
            case 3:
                msg = "视频定制";
                break;
            case 4:
                msg = "照片定制";
                break;
            default:
                msg = "红包消息";
                break;
        }
        return String.format("[%s]", msg);
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(data)) {
            Gson gson = new Gson();
            try {
                redPackMessage = gson.fromJson(data, ImRedPackMessage.class);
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
