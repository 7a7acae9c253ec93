/*
 * Shows a non-focusable, full-width floating dialog announcing a charge, gift or svip event. It
 * fills the name and detail text views according to the event type and slides the user view for 5
 * seconds. When the slide ends the dialog is dismissed, and taps on the user view are passed to
 * the callback together with the dialog. The context must be a MainActivity, because the animation
 * end handler casts it.
 */
package com.torteren.secondmoveliveproject.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.MainActivity;

public class FloatingDialogUitl {

    /**
     * 快速弹出吐丝框
     */
    public static void loadingDialog(final Context context, VipMsgEvent data, final SimpleCallback simpleCallback) {
        // Null data shows nothing and leaves the callback uncalled.
        if (data == null) {
            return;
        }
        final Dialog dialog = new Dialog(context, R.style.floating);
        dialog.setContentView(R.layout.dialog_floating);

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View user;
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.leftToRightAnim);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Assigning the flag replaces any existing window flags. A non-focusable window leaves key
        // input with the window behind it.
        attributes.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = 200;
        // The window is 200 px tall and centered, shifted 125 px along y from the center position.
        attributes.y = 125;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        user = dialog.findViewById(R.id.jg_user);
        dialog.findViewById(R.id.jg_avatar);
        TextView name = dialog.findViewById(R.id.jg_name);
        TextView money = dialog.findViewById(R.id.money);
        TextView unit = dialog.findViewById(R.id.tips1);
        TextView giftName = dialog.findViewById(R.id.tips2);
        // Type values other than these three leave the text views with whatever the layout
        // provides.
        if (data.getType().equals("charge")) {
            name.setText(data.getUserName());
            unit.setText("\u5145\u503c\u4e86");
            money.setText(data.getMoney());
            giftName.setText("\u5143\uff01");
        } else if (data.getType().equals("gif")) {
            name.setText(data.getUserName());
            unit.setText("\u9001");
            // For gifts, the money view shows the recipient's name and tips2 shows the gift name.
            money.setText(data.getTouname());
            giftName.setText(data.getGiftname());
        } else if (data.getType().equals("svip")) {
            name.setText(data.getUserName());
            unit.setText("\u5f00\u901a\u4e86");
            money.setText(data.getVip_name());
            giftName.setText("");
        }

        TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();
        // The animation lasts 5000 ms, and its end triggers dismissal, so the dialog stays up for
        // about five seconds.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(user, "translationX", 20);
        translationX.setDuration(5000);
        translationX.setInterpolator(interpolator);
        translationX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Dismissal is skipped if the activity is finishing or the dialog is no longer
                // showing, for example after the click callback already dismissed it.
                if (!((MainActivity) context).isFinishing()){
                    if (dialog.isShowing()){
                        dialog.dismiss();
                    }
                }
            }
        });
        translationX.start();
        // The callback receives the dialog and decides what to do with it. The dismiss animation
        // keeps running either way.
        user.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                simpleCallback.onConfirmClick(dialog);
            }
        });

        dialog.show();
    }

    public interface SimpleCallback {
        void onConfirmClick(Dialog dialog);
    }
}
