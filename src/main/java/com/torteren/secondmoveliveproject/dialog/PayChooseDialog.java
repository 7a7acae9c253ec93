/*
 * Shows a full-width, non-cancelable payment chooser pinned to the bottom of the screen, with a
 * price and two pay options. show inflates the layout, and bindViews writes the price into two
 * labels and wires the close icon and both option rows. The Dialog is then created and stored in a
 * static field, which each handler reads at click time. Choosing an option calls the matching
 * listener method and then dismisses.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;

public final class PayChooseDialog {

    private static View inflate;
    static Dialog releaseDialog;

    public interface PayChooseListener {
        void onWeChatChoice();

        void onAlipayChoice();
    }

    /**
     * The price is inserted as given with no formatting: "9.90" shows as ￥9.90, and a null price
     * shows as ￥null through string concatenation.
     */
    public static Dialog show(Context context, String price, PayChooseListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflate = inflater.inflate(R.layout.select_pay_type_layout, null, false);
        bindViews(inflate,price,listener);
        releaseDialog = new Dialog(context, R.style.ReleaseDialog);
        releaseDialog.setContentView(inflate);
        Window releaseDialogWindow = releaseDialog.getWindow();
        WindowManager.LayoutParams params = releaseDialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        releaseDialog.setCanceledOnTouchOutside(false);
        releaseDialog.setCancelable(false); //设置点击屏幕不消失
        releaseDialogWindow.setAttributes(params);
        // Gravity.BOTTOM anchors the window to the lower edge; the other dialogs here use CENTER.
        releaseDialogWindow.setGravity(Gravity.BOTTOM);
        releaseDialog.show();
        return releaseDialog;
    }

    private static void bindViews(View inflate, String price,PayChooseListener listener) {
        LinearLayout llWx = inflate.findViewById(R.id.llWx);
        LinearLayout llAlipay = inflate.findViewById(R.id.llAlipay);
        ImageView ivClose = inflate.findViewById(R.id.ivClose);
        TextView tvPrice = inflate.findViewById(R.id.tvPrice);
        TextView tvPrice1 = inflate.findViewById(R.id.tvPrice1);
        tvPrice.setText("￥"+price);
        tvPrice1.setText("￥"+price);
        // The close icon only dismisses and calls neither listener method.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                releaseDialog.dismiss();
            }
        });
        llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the dismiss, the same as on the Alipay row below.
                listener.onWeChatChoice();
                releaseDialog.dismiss();
            }
        });

        llAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAlipayChoice();
                releaseDialog.dismiss();
            }
        });
    }
}
