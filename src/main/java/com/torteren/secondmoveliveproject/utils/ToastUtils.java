/*
 * Shows long toasts on the app's topmost activity from any thread. Off the main thread the call is
 * posted to the application's main handler; on the main thread the toast is shown directly.
 */
package com.torteren.secondmoveliveproject.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.torteren.secondmoveliveproject.base.BaseAppLication;

/**
 * @description:  可在任意线程调用的Toast
 */
public final class ToastUtils {


    public static void showToastAsync(final String message) {
        if (TextUtils.isEmpty(message)) {
            // A null or empty message shows nothing.
            return;
        }
        if (isMainThread()) {
            showToast(message);
        } else {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    showToast(message);
                }
            };
            BaseAppLication.getMainHandler().post(runnable);
        }
    }

    public static void showToast(final String message) {
        final Activity activity = BaseAppLication.getTopActivity();
        // If there is no top activity, no toast is shown and no error is raised.
        if (activity != null) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }

    private static boolean isMainThread() {
        return android.os.Process.myTid() == BaseAppLication.getMainThreadId();
    }
}
