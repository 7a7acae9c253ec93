// Stand-in for TUIKit's common definitions (com.tencent.qcloud.tuikit, not served by the registry): a call's result.
package com.tencent.qcloud.tuikit;

public class TUICommonDefine {
    public interface Callback {
        void onSuccess();

        void onError(int errCode, String errMessage);
    }
}
