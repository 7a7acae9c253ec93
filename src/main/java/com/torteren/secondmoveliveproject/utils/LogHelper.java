/*
 * Static UI helpers for an alert dialog and short toasts. Toasts go through one static Toast
 * reference, so a new message cancels any toast still showing. Each toast is created on the
 * activity's UI thread via runOnUiThread.
 */
package com.torteren.secondmoveliveproject.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final class LogHelper {
    private static String hexDigits = "0123456789ABCDEF";
    public static int sdkVersion = 19;

    public static String ACTION_OPEN_DOCUMENT = "android.intent.action.OPEN_DOCUMENT";

    public static final void showDialog(Context context, String msg, String title) {
        // Each comma becomes a line break, so "a,b" is shown on two lines.
        msg = msg.replace(",", "\n");
        AlertDialog.Builder ad = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton("知道了", null);
        ad.create().show();
    }

    private static Dialog dialog;
    private static Toast mToast;

    public static final void showToastWithLevel(final Activity activity, final String msg, final String level) {
        // Only level "e" writes to Logcat, under the tag "sdkDemo". For "w", null or any other
        // level, the toast is shown without logging.
        if ("w".equals(level)) {
        } else if ("e".equals(level)) {
            Log.e("sdkDemo", msg);
        }
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (mToast != null) {
                    mToast.cancel();
                    mToast = null;
                }
                mToast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT);
                mToast.show();
            }
        });


    }

    public static final void showToast(final Activity activity, final String msg) {
        showToastWithLevel(activity, msg, null);
    }

    public static final void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

}
