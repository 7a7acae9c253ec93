/*
 * Every public overload passes a gravity and a dp margin to show. show detaches the view, builds
 * and shows an AlertDialog, then sizes the window to the screen width minus two margins.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/** Shows a view as a dialog: at the bottom, in the middle with side margins, or at the top. */
public class DialogUtils {

    /** At the bottom, full width; cancelled by a tap outside. */
    public static AlertDialog createDialog(View root) {
        return createDialog(root, true);
    }

    /**
     * The root's own context is used, so the view must already have one.
     */
    public static AlertDialog createDialog(View root, boolean cancelable) {
        return show(root.getContext(), root, Gravity.BOTTOM, 0, cancelable);
    }

    /** In the middle, marginDp from the sides. */
    public static AlertDialog createDialog(Context context, View root, int marginDp, boolean cancelable) {
        return show(context, root, Gravity.CENTER, marginDp, cancelable);
    }

    public static AlertDialog createDialog(Context context, View root, boolean cancelable) {
        return show(context, root, Gravity.CENTER, 0, cancelable);
    }

    /** At the top, full width. */
    public static AlertDialog createTopDialog(View root, boolean cancelable) {
        return show(root.getContext(), root, Gravity.TOP, 0, cancelable);
    }

    /**
     * The bottom and top forms always pass a margin of 0 here, so their width is the full screen
     * width.
     */
    private static AlertDialog show(Context context, View root, int gravity, int marginDp, boolean cancelable) {
        // A view can have only one parent. Without this removal, reusing a view still attached
        // elsewhere makes setView fail with IllegalStateException.
        if (root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        AlertDialog dialog = new AlertDialog.Builder(context).setView(root).setCancelable(cancelable).create();
        // One flag controls both the back button and taps outside the dialog.
        dialog.setCanceledOnTouchOutside(cancelable);
        // The window is adjusted after show, so these settings replace the default size and
        // background that show applies.
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window lets the view's own background and rounded corners show instead
            // of the default frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginDp,
                    context.getResources().getDisplayMetrics());
            WindowManager.LayoutParams params = window.getAttributes();
            // Example: a 1080 px wide screen at density 3 with marginDp 16 gives a margin of 48,
            // so the width is 1080 - 96 = 984 px.
            params.width = context.getResources().getDisplayMetrics().widthPixels - 2 * margin;
            window.setAttributes(params);
        }
        return dialog;
    }
}
