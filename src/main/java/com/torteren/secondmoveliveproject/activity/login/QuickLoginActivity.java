/*
 * Entry screen for signing in that only routes: three buttons open the password log-in, the
 * SMS-code log-in and registration. It is not finished when they open, so backing out of any of
 * them returns here.
 */
package com.torteren.secondmoveliveproject.activity.login;

import android.content.Intent;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/** The log-in screen that every log-out returns to: log in with a password or an SMS code, or register. */
public class QuickLoginActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_quick_login;
    }

    @Override
    public void initView() {
        findViewById(R.id.tv_password_login).setOnClickListener(v -> startActivity(new Intent(this, LoginActivity.class)));
        findViewById(R.id.tv_code_login).setOnClickListener(v -> startActivity(new Intent(this, PhoneCodeLoginActivity.class)));
        findViewById(R.id.tv_register).setOnClickListener(v -> startActivity(new Intent(this, RegisterActivity.class)));
    }

    @Override
    public void initData() {
    }
}
