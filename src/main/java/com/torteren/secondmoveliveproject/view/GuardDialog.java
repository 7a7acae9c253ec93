/*
 * Shows a centred, full-width guard prompt with an avatar, a name and a diamond threshold, and
 * reports a tap on its guard button to a listener supplied by the caller. All state sits in static
 * fields, so each createDialog call replaces the dialog, views and context held from the previous
 * one. The helper methods read those fields, so createDialog must set them first.
 */
package com.torteren.secondmoveliveproject.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.GlideLoader;

public class GuardDialog {
    /**
     * This field is shared by every call, so the click handlers dismiss whichever dialog it holds
     * when they run.
     */
    private static Dialog releaseDialog;
    private static View inflate;
    private static Context context;

    private static Intent intent;

    private static TextView tvName,tvGuard,tvCancel,tvNumber;
    private RoundedImageView avatar;


    public static Dialog createDialog(Context context, String avatar, String name,String number, final GuardListener listener) {
        inflate = LayoutInflater.from(context).inflate(R.layout.dialog_guard_layout, null, false);
        releaseDialog = new Dialog(context, R.style.BuyDialog);
        // This must follow the assignment above, since showProgress reads releaseDialog; passing
        // true keeps back-press cancellation enabled.
        showProgress(true);
        releaseDialog.setContentView(inflate);
        // The context is set before initDialogView because the avatar load uses this static
        // context.
        GuardDialog.context = context;
        initDialogView(inflate, avatar, name,number,listener);

        //设置弹窗显示的位置
        Window dialogWindow = releaseDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        //显示
        releaseDialog.show();

        return releaseDialog;
    }

    static void showProgress(boolean cancelable) {
        releaseDialog.setCancelable(cancelable);
    }

    private static void initDialogView(View view, String url,String name,String number,final GuardListener listener) {
        tvName = view.findViewById(R.id.tvName);
        tvNumber = view.findViewById(R.id.tvNumber);
        tvGuard = view.findViewById(R.id.tvGuard);
        tvCancel = view.findViewById(R.id.tvCancel);

        HeartImageView avatar = view.findViewById(R.id.avatar);

        GlideLoader.loadWithError(context, url,avatar);
        tvName.setText(name);
        // The diamond count is spliced into fixed text; for example, number "520" gives
        // 赠送520钻石以上的礼物 on the first line.
        tvNumber.setText("赠送" + number + "钻石以上的礼物\n就能立即成为她的守护天使");
        tvCancel.setOnClickListener(new View.OnClickListener() {//关闭
            @Override
            public void onClick(View view) {
                releaseDialog.dismiss();
            }
        });

        tvGuard.setOnClickListener(new View.OnClickListener() {//成为守护天使
            @Override
            public void onClick(View view) {
                // The dialog closes before clickSure runs, while the cancel button only closes it
                // and never notifies the listener.
                releaseDialog.dismiss();
                listener.clickSure();
            }
        });
    }


    public interface GuardListener{
        void clickSure();
    }
}
