// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not served by the registry): file of a voice message.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMSoundElem implements Serializable {
    String path;
    int duration;

    public String getPath() {
        return path;
    }

    /** Seconds. */
    public int getDuration() {
        return duration;
    }
}
