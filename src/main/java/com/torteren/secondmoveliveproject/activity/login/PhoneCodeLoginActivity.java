/*
 * Starts the SMS-code flow. After a phone-number check and a Tencent captcha, it opens
 * GetCodeActivity with the phone, the captcha ticket, randstr and a type string. titleRes,
 * codeType and onCodeAsked are hooks that RetrievePasswordActivity overrides to reuse this same
 * flow for password recovery.
 */
package com.torteren.secondmoveliveproject.activity.login;

import android.content.Intent;
import android.widget.EditText;

import com.tencent.captchasdk.TCaptchaDialog;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.utils.ToastUtils;

/** Log-in by SMS code: takes the phone number, passes the captcha, then GetCodeActivity sends and checks the code. */
public class PhoneCodeLoginActivity extends BaseActivity {

    private EditText etPhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_code_login;
    }

    @Override
    public void initView() {
        initTitle(getString(titleRes()), "", true);
        etPhone = findViewById(R.id.et_phone);
        findViewById(R.id.tv_get_code).setOnClickListener(v -> next());
    }

    @Override
    public void initData() {
    }

    /** The screen's title; the forgotten-password screen reuses this one with its own. */
    protected int titleRes() {
        return R.string.code_login;
    }

    /** What GetCodeActivity does with the code. */
    protected String codeType() {
        return "codeLogin";
    }

    /**
     * Runs after GetCodeActivity has been started. Here it does nothing, so this log-in screen
     * stays underneath.
     */
    protected void onCodeAsked() {
    }

    private void next() {
        String phone = etPhone.getText().toString().trim();
        // Only the trimmed length is checked: fewer than 11 characters is rejected, while 11 or
        // more pass whether they are digits or not.
        if (phone.length() < 11) {
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }
        new TCaptchaDialog(this, "YOUR_CAPTCHA_APP_ID", result -> {
            // A ret of 0 is a passed captcha; any other ret starts nothing.
            if (result.optInt("ret") == 0) {
                startActivity(new Intent(this, GetCodeActivity.class)
                        .putExtra("phone", phone)
                        .putExtra("ticket", result.optString("ticket"))
                        .putExtra("randstr", result.optString("randstr"))
                        .putExtra("type", codeType()));
                onCodeAsked();
            }
        }, null).show();
    }
}
