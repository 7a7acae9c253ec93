/*
 * Changes the signed-in user's password. The confirm button runs amend, which checks the three
 * fields locally and only then posts the old and new password with the access token and a
 * timestamp. The server's msg is shown on any parsed reply, and the screen closes only on code 0.
 * A network failure just hides the loading view.
 */
package com.torteren.secondmoveliveproject.activity.login;

import android.text.TextUtils;
import android.widget.EditText;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.utils.Md5Util;
import com.torteren.secondmoveliveproject.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Changes the log-in password (APP_user_xiugai): the old one, the new one twice. */
public class AmendPassWordActivity extends BaseActivity {

    private EditText etOldPassword;
    private EditText etNewPassword;
    private EditText etConfirmPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_amend_pass_word;
    }

    @Override
    public void initData() {
        initTitle("修改密码", "", true);
    }

    @Override
    public void initView() {
        etOldPassword = findViewById(R.id.et_oldPassWord);
        etNewPassword = findViewById(R.id.et_newPassWord);
        etConfirmPassword = findViewById(R.id.et_confirmPassWord);
        findViewById(R.id.tv_queding).setOnClickListener(v -> amend());
    }

    private void amend() {
        String oldPassword = etOldPassword.getText().toString();
        String newPassword = etNewPassword.getText().toString();
        // The checks run in order and stop at the first failure: an empty old password, then a new
        // one under 6 characters ("12345" fails, "123456" passes), then a mismatch with the
        // confirmation.
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtils.showToast("请输入原密码");
            return;
        }
        if (newPassword.length() < 6) {
            ToastUtils.showToast("请输入不少于6位的密码");
            return;
        }
        if (!newPassword.equals(etConfirmPassword.getText().toString())) {
            ToastUtils.showToast("两次输入的密码不一致");
            return;
        }
        showLoading();
        // Both passwords go out as MD5 digests from Md5Util, never as the typed text.
        EasyHttp.post(BaseNetWorkAllApi.APP_user_xiugai)
                .params("oldpassword", Md5Util.md5(oldPassword))
                .params("password", Md5Util.md5(newPassword))
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject json = new JSONObject(s);
                            ToastUtils.showToast(json.getString("msg"));
                            // A reply that is not JSON, or that lacks msg or code, lands in the
                            // catch: the loading view is already hidden, but the screen stays
                            // open.
                            if (json.getInt("code") == 0) {
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The error is not shown, and the fields keep their text so the user can
                        // try again.
                        hideLoading();
                    }
                });
    }
}
