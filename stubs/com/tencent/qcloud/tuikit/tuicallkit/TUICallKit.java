// Stand-in for TUICallKit (com.tencent.qcloud.tuikit.tuicallkit, not served by the registry): audio and video calls
// need a camera, a microphone and the call service, none of which is here; a call is logged and answered as failed.
package com.tencent.qcloud.tuikit.tuicallkit;

import android.content.Context;
import android.util.Log;

import com.tencent.qcloud.tuikit.TUICommonDefine;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;

public class TUICallKit {
    private static TUICallKit instance;

    public static TUICallKit createInstance(Context context) {
        if (instance == null) instance = new TUICallKit();
        return instance;
    }

    public void call(String userId, TUICallDefine.MediaType mediaType, TUICallDefine.CallParams params, TUICommonDefine.Callback callback) {
        Log.i("TUICallKit", "call " + userId + " " + mediaType + " " + (params == null ? null : params.userData));
        if (callback != null) callback.onError(-1, "calls are not available");
    }
}
