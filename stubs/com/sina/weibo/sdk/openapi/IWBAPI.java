// Stand-in for the Weibo SDK's share API (IWBAPI; not served by the registry). a(message) is the
// app's mangled name for shareMessage, with its second argument dropped. A share service is not
// rebuilt: the Weibo client is never installed here, so no share screen opens,
// and a result handed back answers as cancelled.
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;

public class IWBAPI {
    IWBAPI() {
    }

    /**
     * Empty, unlike the Weibo SDK, where registerApp sets up sharing with authInfo's app key.
     */
    public void registerApp(Context context, AuthInfo authInfo) {
    }

    public void a(WeiboMultiMessage message) {
    }

    public void doResultIntent(Intent data, WbShareCallback callback) {
        if (callback != null) {
            callback.onCancel();
        }
    }
}
