/*
 * Ties a dialog to the request's lifetime: onStart shows it and onError and onCompleted close it.
 * onSuccess is left to the subclass. A subclass that overrides onError or onCompleted must call
 * super, or the dialog stays open.
 */
package com.tencent.RxRetrofitHttp.callback;

import android.app.Dialog;

import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.subsciber.IProgressDialog;

/** Shows the given dialog while the request runs and closes it when the request ends. */
public abstract class ProgressDialogCallBack<T> extends CallBack<T> {
    private final IProgressDialog progressDialog;
    private final boolean isShowProgress;
    private final boolean isCancel;
    /**
     * Keeps the exact dialog that was shown, so the same instance is dismissed later.
     */
    private Dialog dialog;

    public ProgressDialogCallBack(IProgressDialog progressDialog, boolean isShowProgress, boolean isCancel) {
        this.progressDialog = progressDialog;
        this.isShowProgress = isShowProgress;
        this.isCancel = isCancel;
    }

    @Override
    public void onStart() {
        // Nothing is shown when progress is turned off or no dialog provider was given, and the
        // dismiss calls then do nothing.
        if (isShowProgress && progressDialog != null) {
            dialog = progressDialog.getDialog();
            // A dialog that is already showing is left alone, so a shared dialog is not shown
            // twice.
            if (dialog != null && !dialog.isShowing()) {
                dialog.setCancelable(isCancel);
                dialog.show();
            }
        }
    }

    @Override
    public void onCompleted() {
        dismissProgress();
    }

    @Override
    public void onError(ApiException e) {
        // BaseRequest calls onError and then onCompleted, so dismissal is attempted twice. The
        // isShowing check makes the second attempt a no-op.
        dismissProgress();
    }

    private void dismissProgress() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
