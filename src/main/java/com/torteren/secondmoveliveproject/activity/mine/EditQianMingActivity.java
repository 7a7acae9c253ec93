/*
 * Lets the user edit a short text and save it to the server. initData picks a screen title from
 * the "type" intent extra and shows the save button, and initView keeps a character counter in
 * step with the edit box. tilt_right_tv posts the text when that button is tapped. On a success
 * code the text is handed back to the caller as the "Result" extra with RESULT_OK, and the screen
 * closes.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

public class EditQianMingActivity extends BaseActivity {

    @BindView(R.id.edit_commit)
    EditText edit_commit;
    @BindView(R.id.tv_textNum)
    TextView tv_textNum;
    @BindView(R.id.tilt_right_tv)
    TextView tilt_right_tv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_qian_ming;
    }

    @Override
    public void initData() {
        // The three known values set different titles; any other value skips initTitle here but
        // still sets up the save button below.
        String type = getIntent().getStringExtra("type");
        if (type.equals("singer")) {
            initTitle("个性签名", "", true);
        } else if (type.equals("family_name")) {
            initTitle("家族名称", "", true);
        } else if (type.equals("family_noticy")) {
            initTitle("家族公告", "", true);
        }
        // tilt_right_tv is relabelled and shown here because the @OnClick below uses it as the
        // save button.
        tilt_right_tv.setText("保存");
        tilt_right_tv.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        edit_commit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed text, so surrounding spaces are left out: typing "  hi  "
                // gives "2/50".
                String content = s.toString().trim();

                // When the trimmed text is empty the counter is left as it was.
                if (content.length() > 0) {
                    // The toast fires only when the count lands exactly on 50.
                    if (content.length() == 50) {
                        ToastUtils.showToast("最多输入50字");
                    }
                    tv_textNum.setText(content.length() + "/50");
                }
            }
        });
    }

    @OnClick(R.id.tilt_right_tv)
    public void tilt_right_tv() {
        // Empty input shows a prompt and sends no request.
        if (TextUtils.isEmpty(edit_commit.getText().toString())) {
            ToastUtils.showToast("请输入内容");
            return;
        }

        showLoading();
        // The request goes to the same endpoint with the text under "mysign" whatever the type
        // extra was, and the untrimmed text is sent.
        EasyHttp.post(BaseNetWorkAllApi.APP_upmysign)
                .params("mysign", edit_commit.getText().toString())
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        hideLoading();
                        try {
                            JSONObject json = new JSONObject(data);
                            int code = json.getInt("code");
                            String msg = json.getString("msg");
                            // Only code 0 counts as success: the caller gets RESULT_OK with the
                            // text as "Result" and the screen finishes; msg is toasted for both
                            // success and failure codes.
                            if (code == 0) {
                                setResult(Activity.RESULT_OK, new Intent().putExtra("Result", edit_commit.getText().toString()));
                                finish();
                            }
                            ToastUtils.showToast(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Network or API failures only remove the loading indicator, so the text stays
                    // in place and the user can tap save again.
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }
                });
    }
}
