// Stand-in for AndPermission 2.x (not served by the registry): entry points the app calls.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.List;

public class AndPermission {
    public static PermissionRequest with(Context context) {
        return new PermissionRequest(context);
    }

    /** True when a permission is denied and the system would no longer show its prompt. */
    public static boolean hasAlwaysDeniedPermission(Context context, List<String> permissions) {
        for (String p : permissions) {
            boolean denied = ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED;
            boolean canAsk = context instanceof Activity
                    && ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, p);
            if (denied && !canAsk) return true;
        }
        return false;
    }

    public static SettingService permissionSetting(Context context) {
        return new SettingService(context);
    }
}
