// Stand-in for TUICallEngine (com.tencent.qcloud.tuikit.tuicallengine, not served by the registry): call kinds and parameters.
package com.tencent.qcloud.tuikit.tuicallengine;

public class TUICallDefine {
    public enum MediaType {
        Unknown, Audio, Video
    }

    public static class CallParams {
        /** Caller's data handed to the callee with the invitation. */
        public String userData;
    }
}
