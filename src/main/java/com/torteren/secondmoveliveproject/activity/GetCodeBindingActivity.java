/*
 * Drives a phone-binding screen: it reads the phone number from the launching intent and posts a
 * request for a verification code. When the code box reports a complete entry, it posts the number
 * and the code to the bind endpoint. A successful code request starts a countdown on tvTime and
 * shows where the code went, and tapping tvTime sends the request again. The bind request closes
 * the screen when the server's code is 0 and otherwise shows the server's message; both requests
 * show a loading indicator and hide it in every callback branch.
 */
package com.torteren.secondmoveliveproject.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.utils.CodeCountDownTimer;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能模块： 输入验证码
 */
public class GetCodeBindingActivity extends BaseActivity {
    @BindView(com.miduo.dmap.R.id.tilt_left_img)
    ImageView tiltLeftImg;
    @BindView(com.miduo.dmap.R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(com.miduo.dmap.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tilt_right_img)
    ImageView tiltRightImg;
    @BindView(R.id.tilt_right_tv)
    TextView tiltRightTv;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.rlShareBlack)
    RelativeLayout rlShareBlack;
    @BindView(R.id.rl_moreOnclick)
    RelativeLayout rlMoreOnclick;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.getCodeTv)
    MNPasswordEditText getCodeTv;
    @BindView(R.id.tvTime)
    TextView tvTime;
    /**
     * A new timer is built on each successful code request, so this holds only the latest one.
     */
    private CodeCountDownTimer countDownTimer;
    /**
     * Taken from the intent extra "phone" and sent both as loginname and as mobileNum; it stays
     * null if the extra is absent.
     */
    private String phone;
    private String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_code_binding_show;
    }

    @Override
    public void initView() {
        // Must be set before requestCode runs, because that request sends it immediately.
        phone = getIntent().getStringExtra("phone");
        requestCode();
        // The listener fires on every edit, but only an edit that fills the box (isComplete) posts
        // the bind request, so each time the box is filled again it posts once more.
        getCodeTv.setOnTextChangeListener((inputCode, isComplete) -> {
            if (isComplete) {
                showLoading();
                EasyHttp.post(BaseNetWorkAllApi.APP_BIND_MOBILE)
                        .params("mobileNum", phone)
                        .params("code", inputCode)
                        .execute(new SimpleCallBack<String>() {

                            @Override
                            public void onSuccess(String s) {
                                hideLoading();
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    // Read as an int here, while requestCode reads it as a string;
                                    // a missing or non-numeric code throws JSONException, which is
                                    // only logged, so the screen stays open with no message.
                                    int code = jsonObject.getInt("code");
                                    String msg = jsonObject.getString("msg");
                                    // Only code 0 closes the screen; any other value leaves it
                                    // open and toasts msg so the user can enter another code.
                                    if (code == 0) {
                                        finish();
                                    } else {
                                        ToastUtils.showToast(msg);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();

                                }
                            }

                            @Override
                            public void onError(ApiException e) {
                                // Failures only hide the loading; no message is shown and the box
                                // is not cleared.
                                hideLoading();

                            }
                        });
            }
        });
    }

    @Override
    public void initData() {


    }

    /**
     * Called once from initView and again on each tvTime tap; url is reassigned to the same
     * endpoint every time.
     */
    private void requestCode() {
        url = BaseNetWorkAllApi.APP_GetCode;
        showLoading();
        EasyHttp.post(url)
                .params("loginname", phone)
                .params("ticket", "")
                .params("andstr", "")
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            if (code.equals("0")) {
                                // Given tvTime, the view that also triggers a resend through
                                // onClick.
                                countDownTimer = new CodeCountDownTimer(GetCodeBindingActivity.this, tvTime);
                                countDownTimer.start();
                                tvPhone.setVisibility(View.VISIBLE);
                                tvPhone.setText("验证码已发送至 " + "+" + phone);
                            }
                            ToastUtils.showToast(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }

                    }


                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        String exception = e.getMessage() + "==";
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler through
        // GetCodeBindingActivity_ViewBinding; they stay null until this call.
        ButterKnife.bind(this);
    }

    @OnClick({com.miduo.dmap.R.id.rl_back, R.id.tvTime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvTime://重新获取
                requestCode();
                break;
        }
    }
}
