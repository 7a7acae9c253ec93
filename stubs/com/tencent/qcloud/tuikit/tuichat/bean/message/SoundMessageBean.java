// Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat, not served by the registry): a voice message.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class SoundMessageBean extends TUIMessageBean {
    private String dataPath;
    private int duration;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        dataPath = v2TIMMessage.getSoundElem().getPath();
        duration = v2TIMMessage.getSoundElem().getDuration();
        setExtra("[语音]");
    }

    public String getDataPath() {
        return dataPath;
    }

    /** Seconds. */
    public int getDuration() {
        return duration;
    }
}
