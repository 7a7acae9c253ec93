// Stand-in for TUIKit's TUICore (com.tencent.qcloud.tuicore, not served by the registry): extension look-up and
// starting a page by its activity's simple class name, as declared in the manifest.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.tencent.qcloud.tuicore.interfaces.TUIExtensionInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TUICore {
    /** Extensions offered to a menu; no TUIKit plug-in that offers one is part of this build, so there are none. */
    public static List<TUIExtensionInfo> getExtensionList(String extensionID, Map<String, Object> param) {
        return new ArrayList<>();
    }

    /** Starts the activity of the manifest whose simple class name is activityName, with param as extras. */
    public static void startActivity(String activityName, Bundle param) {
        Context context = TUILogin.getAppContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities != null) {
                for (ActivityInfo a : info.activities) {
                    if (a.name.endsWith("." + activityName)) {
                        Intent intent = new Intent().setClassName(context, a.name);
                        if (param != null) intent.putExtras(param);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        return;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        Log.e("TUICore", "no activity named " + activityName);
    }
}
