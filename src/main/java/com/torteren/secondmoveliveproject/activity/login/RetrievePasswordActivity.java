/*
 * Reuses PhoneCodeLoginActivity's phone and captcha step with its own title and code type, and
 * closes itself once the code screen opens so that back does not return to it.
 */
package com.torteren.secondmoveliveproject.activity.login;

import com.torteren.secondmoveliveproject.R;

/** Forgotten password: takes the phone number, passes the captcha, then GetCodeActivity (type find) takes the SMS code. */
public class RetrievePasswordActivity extends PhoneCodeLoginActivity {

    @Override
    protected int titleRes() {
        return R.string.retrieve_password;
    }

    @Override
    protected String codeType() {
        return "find";
    }

    @Override
    protected void onCodeAsked() {
        finish();
    }
}
