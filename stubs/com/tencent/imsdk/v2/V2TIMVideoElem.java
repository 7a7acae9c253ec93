// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not served by the registry): files of a video message.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMVideoElem implements Serializable {
    String videoPath;
    String snapshotPath;
    int duration;

    public String getVideoPath() {
        return videoPath;
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }

    public int getDuration() {
        return duration;
    }
}
