/*
 * Shows a centred, full-width, non-cancelable dialog from the dialog_go_to_service layout and
 * binds no click handlers. The dialog is kept in a public static field until the next call
 * replaces it.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.torteren.secondmoveliveproject.R;

public final class LoadingDialog2 {

    private static View inflate;
    public static Dialog releaseDialog;

    /**
     * Each call inflates a fresh view and overwrites releaseDialog. Nothing here dismisses it, so
     * the caller needs the returned Dialog or the static field to close it.
     */
    public static Dialog show(Activity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        inflate = inflater.inflate(R.layout.dialog_go_to_service, null, false);
        releaseDialog = new Dialog(activity, R.style.ReleaseDialog);
        releaseDialog.setContentView(inflate);
        Window releaseDialogWindow = releaseDialog.getWindow();
        WindowManager.LayoutParams params = releaseDialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // With both flags set, neither an outside tap nor the back key closes the dialog.
        releaseDialog.setCanceledOnTouchOutside(false);
        releaseDialog.setCancelable(false); //设置点击屏幕不消失
        releaseDialogWindow.setAttributes(params);
        releaseDialogWindow.setGravity(Gravity.CENTER);
        releaseDialog.show();
        return releaseDialog;
    }

}
