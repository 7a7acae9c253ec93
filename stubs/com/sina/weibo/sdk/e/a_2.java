// Stand-in for the Weibo SDK's share API (IWBAPI; not served by the registry), under the mangled
// name the app calls: b = registerApp, a(message) = shareMessage, a(intent, callback) =
// doResultIntent. A share service is not rebuilt: the Weibo client is never installed here, so
// no share screen opens, and a result handed back answers as cancelled.
package com.sina.weibo.sdk.e;

import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;

public class a_2 {
    a_2() {
    }

    public void b(Context context, AuthInfo authInfo) {
    }

    public void a(WeiboMultiMessage message) {
    }

    public void a(Intent data, com.sina.weibo.sdk.share.a_2 callback) {
        if (callback != null) {
            callback.onCancel();
        }
    }
}
