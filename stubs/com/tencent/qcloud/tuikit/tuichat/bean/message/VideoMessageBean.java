// Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat, not served by the registry): a video message.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class VideoMessageBean extends TUIMessageBean {
    private String snapshotPath;
    private String videoPath;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        snapshotPath = v2TIMMessage.getVideoElem().getSnapshotPath();
        videoPath = v2TIMMessage.getVideoElem().getVideoPath();
        setExtra("[视频]");
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
