/*
 * Creates a plain platform dialog with the MyDialog style and no content or behaviour of its own.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Dialog;
import android.content.Context;

import com.torteren.secondmoveliveproject.R;

public final class ClearMessageDialog extends Dialog {
    public ClearMessageDialog(Context context) {
        super(context, R.style.MyDialog);
    }
}
