/*
 * Builds and shows a centred, full-width, non-cancelable dialog with a message and confirm and
 * cancel buttons. show inflates the layout and lets bindViews set the text and wire the buttons.
 * It then creates the Dialog and stores it in a static field, which the button handlers read only
 * when clicked. Confirm runs the logout callback and then dismisses; cancel only dismisses.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;

public final class ConfirmDialog {

    private static View inflate;
    static Dialog releaseDialog;

    public interface LogoutListener {
        void logOut();
    }

    public static Dialog show(Context context, String content, LogoutListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflate = inflater.inflate(R.layout.system_tip_dialog_layout, null, false);
        // Binding before the Dialog exists is fine, because the handlers look up releaseDialog
        // only when a click arrives, after it has been assigned below.
        bindViews(inflate, content, listener);
        releaseDialog = new Dialog(context, R.style.ReleaseDialog);
        releaseDialog.setContentView(inflate);
        Window releaseDialogWindow = releaseDialog.getWindow();
        WindowManager.LayoutParams params = releaseDialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Both calls are needed: setCanceledOnTouchOutside covers only outside taps, while
        // setCancelable(false) also stops the back key from closing the dialog.
        releaseDialog.setCanceledOnTouchOutside(false);
        releaseDialog.setCancelable(false); //设置点击屏幕不消失
        releaseDialogWindow.setAttributes(params);
        releaseDialogWindow.setGravity(Gravity.CENTER);
        releaseDialog.show();
        return releaseDialog;
    }



    private static void bindViews(View inflate, String content, LogoutListener listener) {
        TextView tvTitle = inflate.findViewById(R.id.tvTitle);
        TextView tvConfirm = inflate.findViewById(R.id.tvConfirm);
        TextView tvCancel = inflate.findViewById(R.id.tvCancel);
        TextView tvExit = inflate.findViewById(R.id.tvExit);
        TextView tvContent = inflate.findViewById(R.id.tvContent);
        tvContent.setText(content);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                releaseDialog.dismiss();
            }
        });

        // The logout callback runs before dismissal, so the dialog is still showing while it runs.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.logOut();
                releaseDialog.dismiss();
            }
        });
    }

}
