/*
 * Shows a full-width, centred dialog describing one VIP privilege, selected by a level string.
 * show inflates the layout and has bindVipContent fill in the title, description and background
 * for that level. It then builds, sizes and displays the dialog, storing it in a static field that
 * the close icon's handler dismisses.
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

public final class VipLevelDialog {
    /**
     * Latest dialog from show; tapping the close icon dismisses whatever this refers to at that
     * moment.
     */
    static Dialog releaseDialog;
    private static View inflate;

    public static Dialog show(Context context, String level) {
        inflate = LayoutInflater.from(context).inflate(R.layout.vip_privilege_dialog_layout, null, false);
        // Binding runs before the dialog exists, which works because the close handler reads
        // releaseDialog only when tapped, after show has assigned it.
        bindVipContent(inflate, level);
        releaseDialog = new Dialog(context, R.style.ReleaseDialog);
        releaseDialog.setContentView(inflate);
        Window dialogWindow = releaseDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        releaseDialog.setCanceledOnTouchOutside(false);
        // The back key and outside taps are disabled, leaving the close icon as the only way to
        // dismiss.
        releaseDialog.setCancelable(false);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        releaseDialog.show();
        return releaseDialog;
    }

    /**
     * Chooses one of six title, text and background sets, and wires the close icon. level must not
     * be null because equals is called on it.
     */
    private static void bindVipContent(View inflate, String level) {
        ImageView ivClose = inflate.findViewById(R.id.ivClose);
        TextView tvTitle = inflate.findViewById(R.id.tvTitle);
        TextView tvContent = inflate.findViewById(R.id.tvContent);
        RelativeLayout rlBg = inflate.findViewById(R.id.rlBg);
        // Matching is by exact string, so values such as "01" or " 1" fail every test and reach
        // the final branch.
        if (level.equals("1")){
            tvTitle.setText("会员专属标识");
            tvContent.setText("首页、动态等页面将会显示会员专属身份标识、处处彰显会员的尊贵");
            rlBg.setBackgroundResource(R.drawable.vip_dialog_icon3);
        }else if (level.equals("2")){
            tvTitle.setText("会员专属色");
            tvContent.setText("首页、动态等页面你的昵称将显示会员专属色，让人一眼就发现");
            rlBg.setBackgroundResource(R.drawable.vip_dialog_icon4);
        }else if (level.equals("3")){
            tvTitle.setText("查看谁看过我");
            tvContent.setText("会员可在“谁看过我”页面中，查看哪些人看过我的资料页，发现默默关注自己的人");
            rlBg.setBackgroundResource(R.drawable.vip_dialog_icon2);
        }else if (level.equals("4")){
            tvTitle.setText("创建家族");
            tvContent.setText("拥有会员就能立即拥有创建家族得特权，可以和更多志同道合的人聊天哦~");
            rlBg.setBackgroundResource(R.drawable.vip_dialog_icon1);
        }else if (level.equals("5")){
            tvTitle.setText("会员专属气泡");
            tvContent.setText("会员独享聊天气泡，彰显你的与众不同");
            rlBg.setBackgroundResource(R.drawable.vip_dialog_icon5);
        }else{
            tvTitle.setText("专属VIP客服");
            tvContent.setText("会员专属VIP客服，时刻为您贴心服务，您有任何疑问将会在第一时间解决");
            rlBg.setBackgroundResource(R.drawable.vip_dialog_icon6);
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releaseDialog.dismiss();
            }
        });
    }
}
