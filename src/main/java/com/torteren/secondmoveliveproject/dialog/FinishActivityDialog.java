/*
 * Static holders for the dialog and view that the finish click listeners dismiss.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Dialog;
import android.view.View;

public final class FinishActivityDialog {

    public static View inflate;
    public static Dialog releaseDialog;

}
