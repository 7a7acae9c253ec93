/*
 * Static holders for the area-selection view and dialog, which the choice and close listeners
 * dismiss, plus the three-choice callback.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Dialog;
import android.view.View;

public final class AreaSelectDialog {
    public static View inflate;
    public static Dialog releaseDialog;

    public interface AreaSelectListener {
        void onFirstChoice();

        void onSecondChoice();

        void onThirdChoice();
    }
}
