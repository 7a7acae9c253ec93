/*
 * Watches the height of the window's visible frame on every global layout pass to detect the soft
 * keyboard closing. When the height grows by more than 200 px, it calls listener.clearReply().
 */
package com.torteren.secondmoveliveproject.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class SoftKeyboardListener {

    View rootView;
    int lastKeyboardHeight;
    public DialogHelper listener;
    private Activity context;

    public SoftKeyboardListener(Activity context) {
        this.context = context;
        rootView = context.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);

                int rootViewHeight = rect.height();
                // The first layout pass only records the starting height as the baseline.
                if (lastKeyboardHeight == 0) {
                    lastKeyboardHeight = rootViewHeight;
                    return;
                }
                if (lastKeyboardHeight == rootViewHeight) return;

                // Example: a baseline of 1800 that drops to 1000 counts as the keyboard opening
                // and moves the baseline to 1000. A later rise back to 1800 triggers clearReply.
                // Changes of 200 px or less leave the baseline as it is.
                if (lastKeyboardHeight - rootViewHeight > 200) {
                    lastKeyboardHeight = rootViewHeight;
                    //弹起
                } else if (rootViewHeight - lastKeyboardHeight > 200) {
                    //收起
                    if (listener != null) {
                        listener.clearReply();
                    }
                    lastKeyboardHeight = rootViewHeight;
                }
            }
        });
    }

}
