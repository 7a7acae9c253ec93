/*
 * Static dialog and view holders used by the confirm click listeners, plus their callback
 * interface.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Dialog;
import android.view.View;

public final class ConfirmDialog2 {

    public static View inflate;
    public static Dialog releaseDialog;

    public interface ConfirmListener {
        void onConfirm();
    }

}
