/*
 * Static slots shared with the click listeners in this package, which dismiss its releaseDialog.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

public final class RechargeTipDialog {



    public static View inflate;
    public static Dialog releaseDialog;
    public static ImageView bottomImage,topImage;
}
