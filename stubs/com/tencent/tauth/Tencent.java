// Stand-in for the QQ SDK's entry point (not served by the registry): a sign-in and share service
// is not rebuilt. The QQ client is never installed here, so every share answers the listener's
// onError with "QQ is not installed", on the main thread; nothing is sent.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Tencent {
    public static final int ERROR_QQ_NOT_INSTALLED = -6;

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent();
    }

    /**
     * The argument is ignored here, while the QQ SDK records it as the user's consent before it
     * starts working.
     */
    public static void setIsPermissionGranted(boolean granted) {
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(
                new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", null)));
    }
}
