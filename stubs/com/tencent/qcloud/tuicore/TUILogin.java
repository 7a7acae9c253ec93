// Stand-in for TUIKit's TUICore (com.tencent.qcloud.tuicore, not served by the registry): log-in state, read from
// the IM SDK stand-in, and the application context TUIKit works with.
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMManager;

public class TUILogin {
    public static boolean isUserLogined() {
        return V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED;
    }

    /** The context given to V2TIMManager.initSDK, else the running application. */
    public static Context getAppContext() {
        Context context = V2TIMManager.getAppContext();
        if (context != null) return context;
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
