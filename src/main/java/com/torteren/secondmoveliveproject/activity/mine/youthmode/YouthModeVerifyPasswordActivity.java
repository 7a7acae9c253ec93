/*
 * Turns youth mode off after the user enters the password: a complete entry is hashed with MD5 and
 * posted to the close endpoint. A success code closes the screen, and the server's message is
 * shown in either case. No local check is made, so the server alone decides whether the password
 * matches.
 */
package com.torteren.secondmoveliveproject.activity.mine.youthmode;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.utils.Md5Util;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class YouthModeVerifyPasswordActivity extends BaseActivity {

    @BindView(R.id.getCodeTv)
    MNPasswordEditText getCodeTv;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        getCodeTv.setOnTextChangeListener((psw, isComplete) -> {
            // Incomplete input is ignored, and a request goes out only when the box reports the
            // entry complete.
            if (isComplete) {
                PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_YOUTH_MODE_CLOSE)
                        .params("pass", Md5Util.md5(psw));
                request.execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject root = new JSONObject(s);
                            // optInt returns 0 for a missing code key as well, so such a reply
                            // also closes the screen.
                            if (root.optInt("code") == 0) {
                                finish();
                            }
                            // This line runs after finish too, so the message shows on success as
                            // well as on failure.
                            ToastUtil.toastShortMessage(root.optString("msg"));
                        } catch (JSONException e) {
                            // A reply that cannot be parsed is only logged, and the screen stays
                            // open.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
            }
        });

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_youth_mode_verify_password;
    }

    @OnClick(com.miduo.dmap.R.id.rl_back)
    public void onClick() {
        finish();
    }
}
