/*
 * Resets a forgotten password on one screen. An image captcha loads on start and can be reloaded.
 * tv_get_code asks the server to text a code to the phone once the captcha is typed, and
 * tv_queding sends the phone, that code and the new password. A countdown on the get-code button
 * starts only when the SMS request succeeds.
 */
package com.torteren.secondmoveliveproject.activity.login;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.utils.CodeCountDownTimer;
import com.torteren.secondmoveliveproject.utils.Md5Util;
import com.torteren.secondmoveliveproject.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Forgot password on one screen (the views and clicks of ForGetPassWordActivity_ViewBinding): phone,
 * image code, SMS code (APP_GetCode) and the new password (APP_zhaohui_pass).
 */
public class ForGetPassWordActivity extends BaseActivity {

    TextView tv_get_code;
    EditText et_phone;
    EditText et_image_code;
    ImageView iv_imageCode;
    EditText et_code;
    EditText et_newPassWord;
    /**
     * A new timer is created on each successful code request and is given the get-code view to
     * update.
     */
    CodeCountDownTimer codeTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_for_get_pass_word;
    }

    @Override
    public void initData() {
        initTitle(getString(R.string.retrieve_password), "", true);
    }

    @Override
    public void initView() {
        // The first captcha image loads as soon as the views exist.
        iv_imageCode();
    }

    public void rl_back() {
        finish();
    }

    /**
     * Glide's memory and disk caches are both skipped, so every call fetches a fresh image from
     * the same address; with caching on, a reload would show the old captcha.
     */
    public void iv_imageCode() {
        Glide.with(this)
                .load(BaseNetWorkAllApi.baseUrlIP + BaseNetWorkAllApi.APP_vercode)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(iv_imageCode);
    }

    /**
     * Needs a non-empty phone and a non-empty image code; the phone length is not checked here.
     */
    public void tv_get_code() {
        if (TextUtils.isEmpty(et_phone.getText().toString())) {
            ToastUtils.showToast("手机号不可为空");
            return;
        }
        if (TextUtils.isEmpty(et_image_code.getText().toString())) {
            ToastUtils.showToast("请输入图形验证码");
            return;
        }
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_GetCode)
                .params("loginname", et_phone.getText().toString())
                .params("vercode", et_image_code.getText().toString())
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject json = new JSONObject(s);
                            // The countdown starts only on code 0, but the server's msg below is
                            // shown for any parsed reply.
                            if (json.getInt("code") == 0) {
                                codeTimer = new CodeCountDownTimer(ForGetPassWordActivity.this, tv_get_code);
                                codeTimer.start();
                            }
                            ToastUtils.showToast(json.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }
                });
    }

    /**
     * Submits the reset. A non-empty phone, a non-empty SMS code and a new password of at least 6
     * characters are required, checked in that order.
     */
    public void tv_queding() {
        if (TextUtils.isEmpty(et_phone.getText().toString())) {
            ToastUtils.showToast("手机号不可为空");
            return;
        }
        if (TextUtils.isEmpty(et_code.getText().toString())) {
            ToastUtils.showToast("请输入验证码");
            return;
        }
        if (et_newPassWord.getText().toString().length() < 6) {
            ToastUtils.showToast("请输入不少于6位的密码");
            return;
        }
        showLoading();
        // The password is hashed with Md5Util before sending, the image code is not sent, and no
        // access token is requested.
        EasyHttp.post(BaseNetWorkAllApi.APP_zhaohui_pass)
                .params("loginname", et_phone.getText().toString())
                .params("code", et_code.getText().toString())
                .params("password", Md5Util.md5(et_newPassWord.getText().toString()))
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject json = new JSONObject(s);
                            ToastUtils.showToast(json.getString("msg"));
                            // The screen closes only when the server answers code 0, after its msg
                            // has been shown.
                            if (json.getInt("code") == 0) {
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On a network error only the loading view is hidden, and the typed fields
                        // remain.
                        hideLoading();
                    }
                });
    }
}
