/*
 * A single-method contract: implementers supply the Dialog that getDialog returns.
 */
package com.tencent.RxRetrofitHttp.subsciber;

import android.app.Dialog;

public interface IProgressDialog {
    Dialog getDialog();
}
