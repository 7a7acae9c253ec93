// Stand-in for the Weibo SDK's app registration data (not served by the registry).
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    /**
     * Keeps none of its arguments; the SDK's AuthInfo holds them.
     */
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
