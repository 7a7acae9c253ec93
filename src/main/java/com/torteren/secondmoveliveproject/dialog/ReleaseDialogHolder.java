/*
 * Static slots for a context, a dialog and its view, plus a listener with neutral, positive and
 * negative click callbacks.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public final class ReleaseDialogHolder {

    public static Context mContext;
    public static Dialog releaseDialog;
    public static View inflate;

    public interface ReleaseDialogListener{
        void onNeutralClick();
        void onPositiveClick();
        void onNegativeClick();

    }
}
