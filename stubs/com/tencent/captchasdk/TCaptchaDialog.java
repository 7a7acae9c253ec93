// Stand-in for the Tencent captcha SDK's dialog (not served by the registry): the captcha service
// is not rebuilt. Shown, it answers at once as closed by the user (ret 2, no ticket), the answer
// callers treat as "not verified".
package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class TCaptchaDialog extends Dialog {
    public static final int RET_CLOSED = 2;
    private final TCaptchaVerifyListener listener;

    public TCaptchaDialog(Context context, String appId, TCaptchaVerifyListener listener, String bizState) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject result = new JSONObject();
            try {
                result.put("ret", RET_CLOSED);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            if (listener != null) {
                listener.onVerifyCallback(result);
            }
        });
    }
}
