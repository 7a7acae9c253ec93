/*
 * Checks one runtime permission. If it is not granted, the check shows a dialog that can send the
 * user to the app's system settings page. The dialog is kept in static fields together with the
 * context it was built for, so repeated checks from the same context reuse it. The check only
 * reports and prompts and never requests the permission itself, so callers must check again after
 * the user comes back.
 */
package com.torteren.secondmoveliveproject.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

/**
 * @description: 检查权限工具类
 */
public class PermissionUtil {
    private static final String TAG = PermissionUtil.class.getSimpleName();
    /**
     * Reused across calls. Its button handlers cancel this same field, so it must always refer to
     * the dialog that is on screen.
     */
    static AlertDialog mPermissionDialog;
    /**
     * Compared by identity with each caller's context to decide whether the dialog has to be
     * rebuilt.
     */
    static Context mPermissionDialogContext;

    /**
     * 检查权限是否已授予，如没有则弹框提示
     * 1. 判断当前系统，6.0以下返回成功，6.0以上需检查权限
     * 2. 检查权限，有则返回成功
     * 3. 未授权时，自定义dialog提示用户，并返回失败
     * 4. 在自定义dialog里点击设置，可以主动跳转到应用详情界面，进行手动赋权
     */
    public static boolean checkPermission(final Context context, final String permission) {

        // Stays true below API 23, where permissions are granted at install time.
        boolean result = true;
        //API低于23的表示用户在安装时获得权限，23以上需要逐个申请
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 验证是否已授权(1). 放回已授权PERMISSION_GRANTED，或未授权PERMISSION_DENIED
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED ) {
                // 未获取权限时弹框提示用户手动开启
                if (mPermissionDialog == null || mPermissionDialogContext != context) {
                    // Kept in a static field and rebuilt whenever the calling context changes, so
                    // the dialog and its buttons always belong to the current context.
                    mPermissionDialogContext = context;
                    mPermissionDialog = new AlertDialog.Builder(context)
                            .setMessage("理由：使用该功能，需要开启权限，鉴于您禁用相关权限，请手动设置开启权限")
                            .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //取消弹框
                                    mPermissionDialog.cancel();
                                    //跳转到app详情界面，用户手动开启权限
                                    Uri packageURI = Uri.parse("package:" + context.getPackageName());
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                    context.startActivity(intent);

                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mPermissionDialog.cancel();
                                }
                            }).create();
                }
                mPermissionDialog.show();
                // false means the permission is missing right now and the dialog is already
                // showing, so the caller should just stop the action.
                result = false;
            }
        }
        return result;
    }

}
