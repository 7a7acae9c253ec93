/*
 * Builds and shows a centered, full-width dialog for one noble privilege. showNobleTipDialog
 * inflates the layout and lets fillNobleContent set the title, text and background for the given
 * type. It then shows a dialog that neither outside taps nor the back key can close. The dialog is
 * kept in the static releaseDialog, so only the latest one is reachable there. The close button
 * dismisses whatever that field holds at the moment it is clicked.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;

public final class NobleTipDialog {

    private static View inflate;
   static Dialog releaseDialog;


    public static Dialog showNobleTipDialog(Context mContext,String type) {
        inflate =
                LayoutInflater.from(mContext).inflate(R.layout.noble_tip_dialog_layout, null, false);
        fillNobleContent(inflate, type);
        releaseDialog = new Dialog(mContext,R.style.ReleaseDialog);
        releaseDialog.setContentView(inflate);
        Window window2 = releaseDialog.getWindow();
        WindowManager.LayoutParams params1 = window2.getAttributes();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        params1.width = -1;
        params1.height = -2;
        releaseDialog.setCanceledOnTouchOutside(false);
        releaseDialog.setCancelable(false);
        window2.setAttributes(params1);
        window2.setGravity(Gravity.CENTER);
        releaseDialog.show();
        return releaseDialog;
    }

    /**
     * The first parameter receives the inflated root view, which must contain ivClose, tvTitle,
     * tvContent and rlBg.
     */
    private static void fillNobleContent(View mContext,String type) {
        ImageView ivClose = mContext.findViewById(R.id.ivClose);
        TextView tvTitle = mContext.findViewById(R.id.tvTitle);
        TextView tvContent = mContext.findViewById(R.id.tvContent);
        RelativeLayout rlBg = mContext.findViewById(R.id.rlBg);

        // Only the strings "1" to "6" set content; any other value leaves the layout's defaults,
        // and a null type throws here.
        if(type.equals("1")) {
            tvTitle.setText("专属勋章");
            tvContent.setText("贵族身份标识");
            rlBg.setBackgroundResource(R.drawable.noble_dialog_icon1);
        }else if (type.equals("2")){
            tvTitle.setText("贵族靓号");
            tvContent.setText("定制贵族专属爵位靓号");
            rlBg.setBackgroundResource(R.drawable.noble_dialog_icon2);
        }else if (type.equals("3")){
            tvTitle.setText("排行榜隐身");
            tvContent.setText("在排行榜隐藏自己的身份");
            rlBg.setBackgroundResource(R.drawable.noble_dialog_icon3);
        }else if (type.equals("4")){
            tvTitle.setText("贵族礼物");
            tvContent.setText("贵族专属礼物");
            rlBg.setBackgroundResource(R.drawable.noble_dialog_icon4);
        }else if (type.equals("5")){
            tvTitle.setText("防踢功能");
            tvContent.setText("直播间内畅行无阻");
            rlBg.setBackgroundResource(R.drawable.noble_dialog_icon5);
        }else if (type.equals("6")){
            tvTitle.setText("专属客服通道");
            tvContent.setText("您的专属客服");
            rlBg.setBackgroundResource(R.drawable.noble_dialog_icon6);
        }


        ivClose.setOnClickListener( new View.OnClickListener() {
            public final void onClick(View view) {

                // Reads the static field at click time, not the dialog this view was built for.
                releaseDialog.dismiss();

            }
        });



    }



}
