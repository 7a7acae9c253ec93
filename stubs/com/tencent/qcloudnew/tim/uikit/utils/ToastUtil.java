// Stand-in for the toast helper of the chat module's TUIKit copy (com.tencent.qcloudnew.tim.uikit, not served by the
// registry): a toast from any thread.
package com.tencent.qcloudnew.tim.uikit.utils;

public class ToastUtil {
    public static void toastShortMessage(String message) {
        com.tencent.qcloud.tuicore.util.ToastUtil.toastShortMessage(message);
    }

    public static void toastLongMessage(String message) {
        com.tencent.qcloud.tuicore.util.ToastUtil.toastLongMessage(message);
    }
}
