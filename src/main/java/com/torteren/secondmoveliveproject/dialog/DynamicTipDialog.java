/*
 * Static slots for a view and a dialog; click listeners such as DynamicTipClickListener dismiss
 * the dialog held here.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Dialog;
import android.view.View;

public final class DynamicTipDialog {

    public static View inflate;
    public static Dialog releaseDialog;
}
