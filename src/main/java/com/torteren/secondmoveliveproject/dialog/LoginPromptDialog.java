/*
 * Shows a centred, non-cancelable prompt. Its cancel button only dismisses. Its confirm button
 * dismisses and opens one of two real-person activities, chosen by a stored sex value. The dialog
 * lives in a static field that both handlers read when clicked.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.mine.RealPersonAuthActivity;
import com.torteren.secondmoveliveproject.activity.mine.RealPersonManActivity;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

public final class LoginPromptDialog {

    private static View inflate;
    static Dialog releaseDialog;

    /**
     * The handlers are wired before the Dialog is created. This works because they read
     * releaseDialog only when a click arrives, after this method has assigned it.
     */
    public static Dialog show(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflate = inflater.inflate(R.layout.auth_verfy_dialog_layout, null, false);
        TextView tvContent = inflate.findViewById(R.id.tvContent);
        TextView tvConfirm = inflate.findViewById(R.id.tvConfirm);
        TextView tvCancel = inflate.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                releaseDialog.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prompt is dismissed first, so it is already closing when the next screen
                // starts.
                releaseDialog.dismiss();
                // UserSex is read from shared preferences with default 0. Only the value 1 opens
                // RealPersonManActivity; 0 (unset), 2 or any other value opens
                // RealPersonAuthActivity.
                if (SharedPreferencesUtils.getInt(context,"UserSex",0)==1){
                    context.startActivity(new Intent(context, RealPersonManActivity.class));
                }else {
                    context.startActivity(new Intent(context, RealPersonAuthActivity.class));
                }

            }
        });
        releaseDialog = new Dialog(context, R.style.ReleaseDialog);
        releaseDialog.setContentView(inflate);
        Window releaseDialogWindow = releaseDialog.getWindow();
        WindowManager.LayoutParams params = releaseDialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Together these stop outside taps and the back key from closing the prompt, so only the
        // two buttons can close it.
        releaseDialog.setCanceledOnTouchOutside(false);
        releaseDialog.setCancelable(false); //设置点击屏幕不消失
        releaseDialogWindow.setAttributes(params);
        releaseDialogWindow.setGravity(Gravity.CENTER);
        releaseDialog.show();
        return releaseDialog;
    }
    

}
