/*
 * Shared static state for the share dialog. The context, inflated view, widgets and Dialog are
 * public statics, so the separate click and checked-change listeners in this package can read the
 * title input, restyle the type buttons and dismiss the dialog. These fields must be assigned
 * before any of those listeners fires.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

public final class ShareDialog {

    public static Context mContext;
    public static View inflate;
    public static LinearLayout optionLayoutA;
    public static LinearLayout optionLayoutB;
    public static LinearLayout optionLayoutC;
    public static LinearLayout optionLayoutD;
    public static LinearLayout optionLayoutE;
    public static ImageView modelImage;
    public static TextView tipText;
    public static EditText titleInput;
    public static RadioGroup typeGroup;
    public static RadioButton firstRadioButton;
    public static RadioButton secondRadioButton;
    public static LinearLayout typeBackgroundLayout;
    public static Dialog releaseDialog;

    /**
     * Each button calls one of these methods. The handlers read the title from titleInput and pass
     * a content string fixed when the handler was built.
     */
    public interface ShareDialogListener {
        void onSkip();

        void onTitleOnly(String title);

        void onConfirmWithContent(String title, String content);

        void onConfirmPrivate(String title, String content);

        void onConfirmOther(String title, String content);
    }

}
