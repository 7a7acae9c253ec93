/*
 * Shows a bottom-anchored, full-width dialog with a save row and a cancel button.
 * showSavePictureDialog inflates the layout and wires both buttons through bindSaveActions. It
 * then creates and shows the dialog and stores it in the static releaseDialog. Save calls the
 * caller's SaveListener and then closes; cancel or the back key only closes.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;

public final class SavePictureDialog {

    private static View inflate;
    private static Context mContext;
    static Dialog releaseDialog;


    public static Dialog showSavePictureDialog(Context context, final SaveListener saveListener) {
        inflate =
                LayoutInflater.from(context).inflate(R.layout.dialog_save_picture_layout, null, false);
        mContext = context;
        bindSaveActions(inflate, saveListener);
        releaseDialog = new Dialog(context,R.style.ReleaseDialog);
        releaseDialog.setContentView(inflate);
        Window window2 = releaseDialog.getWindow();
        WindowManager.LayoutParams params1 = window2.getAttributes();
        params1.width = -1;
        params1.height = -2;
        releaseDialog.setCancelable(true);
        window2.setAttributes(params1);
        window2.setGravity(Gravity.BOTTOM);
        releaseDialog.show();
        return releaseDialog;
    }

    private static void bindSaveActions(View view, final SaveListener listener) {
        LinearLayout llSave = view.findViewById(R.id.llSave);
        TextView tvCancel = view.findViewById(R.id.tvCancel);



        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both handlers read the static releaseDialog when clicked, so they close the most
                // recent dialog. That is this one only while no other has been shown.
                releaseDialog.dismiss();
            }
        });

        llSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the dialog closes. A null listener fails here, on the
                // click, not when the dialog is shown.
                listener.save();
                releaseDialog.dismiss();
            }
        });



    }

    public interface SaveListener {
        void save();
    }
}
