/*
 * Per-instance helper for an info dialog: bindView copies desc into the message view and makes the
 * confirm button dismiss releaseDialog.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;

public final class InfoDialogHelper {

    public Dialog releaseDialog;
    public View inflate;
    TextView tvInfo;
    public String desc;

    /**
     * desc must be set before this call; if it is null or empty, the layout's own text stays.
     */
    public final void  bindView(View view) {
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        tvInfo = view.findViewById(R.id.tv_info);
        if (!TextUtils.isEmpty(desc)) {
            tvInfo.setText(desc);
        }
        // releaseDialog is read only at click time, so it can be assigned after binding.
        tvConfirm.setOnClickListener(v -> onConfirm(v));
    }

    private void onConfirm(View v) {
        releaseDialog.dismiss();
    }


}
