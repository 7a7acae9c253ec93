/*
 * Share-dialog click handler: rejects an empty title with a toast and keeps the dialog open,
 * otherwise passes the title and fixed content to onConfirmWithContent and dismisses.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.text.TextUtils;
import android.view.View;

import com.torteren.secondmoveliveproject.utils.ToastUtils;

public final class ConfirmWithContentClickListener implements View.OnClickListener {
    final ShareDialog.ShareDialogListener listener;
    final String content;

    public ConfirmWithContentClickListener(ShareDialog.ShareDialogListener listener, String content) {
        this.listener = listener;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        String title = ShareDialog.titleInput.getText().toString();
        // A title made only of spaces is not empty and passes.
        if (TextUtils.isEmpty(title)){
            ToastUtils.showToastAsync("请输入标题");
            return;
        }
        listener.onConfirmWithContent(title, content);
        ShareDialog.releaseDialog.dismiss();

    }

}
