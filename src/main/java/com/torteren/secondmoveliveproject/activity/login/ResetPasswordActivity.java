/*
 * Last step of password recovery. The user types only the new password, and reset posts it
 * together with the phone, the SMS code and the captcha values carried in the starting intent.
 * Only the length is checked locally; a loading view shows during the request, and the screen
 * closes on code 0.
 */
package com.torteren.secondmoveliveproject.activity.login;

import android.widget.EditText;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.utils.Md5Util;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

/** Sets a new password with the SMS code that GetCodeActivity took (extras phone, code, ticket, randstr). */
public class ResetPasswordActivity extends BaseActivity {

    private EditText etPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void initView() {
        initTitle(getString(R.string.retrieve_password), "", true);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.tv_sure).setOnClickListener(v -> reset());
    }

    @Override
    public void initData() {
    }

    private void reset() {
        String password = etPassword.getText().toString();
        if (password.length() < 6) {
            ToastUtils.showToast("请输入不少于6位的密码");
            return;
        }
        showLoading();
        // The server gets the MD5 digest of the password, and the captcha ticket and random string
        // from the earlier captcha go with it.
        EasyHttp.post(BaseNetWorkAllApi.APP_zhaohui_pass)
                .params("loginname", getIntent().getStringExtra("phone"))
                .params("code", getIntent().getStringExtra("code"))
                .params("password", Md5Util.md5(password))
                .params("ticket", getIntent().getStringExtra("ticket"))
                .params("andstr", getIntent().getStringExtra("randstr"))
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject json = new JSONObject(s);
                            ToastUtils.showToast(json.getString("msg"));
                            // RetrievePasswordActivity finished itself earlier, so finishing here
                            // does not return to that recovery screen.
                            if (json.getInt("code") == 0) {
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failed request only hides the loading view, so the user can press the
                        // button again.
                        hideLoading();
                    }
                });
    }
}
