/*
 * Second step of turning youth mode on: the user re-enters the password chosen on the previous
 * screen, and only a matching entry is sent to the server. When the server returns a success code,
 * the status screen opens and this one closes. Otherwise the server's message or a mismatch notice
 * is shown and the user stays here to try again.
 */
package com.torteren.secondmoveliveproject.activity.mine.youthmode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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

public class YouthModeConfirmPasswordActivity extends BaseActivity {

    @BindView(R.id.getCodeTv)
    MNPasswordEditText getCodeTv;
    @BindView(R.id.tvError)
    TextView tvError;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // This is the password from the set-password screen. If the screen was started without it,
        // the value is null and the equals call below returns false for every entry.
        String password = intent.getStringExtra("password");
        getCodeTv.setOnTextChangeListener((psw, isComplete) -> {
            // The listener fires on every change, so nothing happens until the input box reports
            // the entry complete.
            if (isComplete) {
                if (psw.equals(password)) {
                    // Only an MD5 hash of the password is sent, and the same hash goes in both
                    // fields because the match was already checked here.
                    PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_YOUTH_MODE_OPEN)
                            .params("pass", Md5Util.md5(psw))
                            .params("pass1", Md5Util.md5(psw));
                    request.execute(new SimpleCallBack<String>() {
                        @Override
                        public void onSuccess(String s) {
                            try {
                                JSONObject root = new JSONObject(s);
                                // A code of 0 means success. optInt also yields 0 when the code
                                // key is missing, so such a reply takes this branch as well.
                                if (root.optInt("code") == 0) {
                                    startActivity(new Intent(YouthModeConfirmPasswordActivity.this, YouthModeActivity.class)
                                            .putExtra("youthMode", "open"));
                                    finish();
                                } else {
                                    ToastUtil.toastShortMessage(root.optString("msg"));
                                }
                            } catch (JSONException e) {
                                // A reply that is not valid JSON is only logged, and the user
                                // stays on this screen.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ApiException e) {

                        }
                    });
                } else {
                    ToastUtil.toastShortMessage("密码输入不一致");
                    tvError.setVisibility(View.VISIBLE);
                    tvError.setText("密码输入不一致");
                }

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
        return R.layout.activity_youth_mode_confirm_password;
    }

    @OnClick(com.miduo.dmap.R.id.rl_back)
    public void onClick() {
        finish();
    }
}
