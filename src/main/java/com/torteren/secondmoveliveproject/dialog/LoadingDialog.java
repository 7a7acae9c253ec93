/*
 * Progress dialog that the user cannot dismiss. onCreate sets the content layout, shows the title
 * text and blocks both outside taps and the back key. showLoadingDialog and dismissLoadingDialog
 * act only when the current showing state calls for it, so repeated calls do nothing extra.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;

public final class LoadingDialog extends Dialog {

    private  int layoutId;

    private  TextView tvText;

    /**
     * Read once in onCreate, which runs on the first show. Set it before showing, because later
     * changes do not reach the label.
     */
    public String title = "";

    public LoadingDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (layoutId != 0){
                setContentView(layoutId);
            }else {
                setContentView(R.layout.loading_dialog);
            }
        // The chosen layout must contain tv_loading_text, or the setText call below fails.
        tvText = findViewById(R.id.tv_loading_text);
        tvText.setText(title);
        setCanceledOnTouchOutside(false);
        // Swallow the back key so the dialog cannot be dismissed with it
        setOnKeyListener((OnKeyListener)(new OnKeyListener() {
            public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                boolean handled;
                if (keyCode == 4) {
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            }
        }));



    }



    public final void showLoadingDialog() {
        if (!this.isShowing()) {
            this.show();
        }
    }

    public final void dismissLoadingDialog() {
        if (this.isShowing()) {
           this.dismiss();
        }
    }


}
