/*
 * Screen where the user types a custom common phrase and posts it to the expressions-add API as
 * the "content" parameter. getLayoutId supplies the layout, and initView binds the views and wires
 * three listeners: back, submit and a live character counter. On a reply with code 0 it sets
 * RESULT_OK and finishes, so the opening screen can tell a phrase was added. Otherwise it toasts
 * the server's msg and the screen stays open.
 */
package com.by.im.ui;

import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miduo.dmap.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.utils.StatusBarUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCommonWordsActivity extends BaseActivity {

    private RelativeLayout rlBack, rlRight;
    private TextView tvTitle, tiltRightTv, textNum;
    private EditText editCommit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_common_words;
    }

    @Override
    public void initView() {
        // On API 23 and above the content is laid out under a white status bar with dark icons;
        // older versions keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 23以上
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            StatusBarUtils.setStatusBarColor(this, R.color.white);
        }
        rlBack = findViewById(R.id.rlBack);
        tvTitle = findViewById(R.id.tv_title);
        tiltRightTv = findViewById(R.id.tilt_right_tv);
        rlRight = findViewById(R.id.rlRight);
        editCommit = findViewById(R.id.edit_commit);
        textNum = findViewById(R.id.tv_textNum);
        tvTitle.setText("自定义常用语");

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rlRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The emptiness check uses the raw text, so input made only of spaces is still
                // sent, while the counter below counts trimmed text.
                if (TextUtils.isEmpty(editCommit.getText().toString())) {
                    ToastUtil.toastShortMessage("请输入内容");
                    return;
                }
                EasyHttp.post(BaseNetWorkAllApi.APP_EXPRESSIONSADD)
                        .params("content", editCommit.getText().toString())
                        .execute(new SimpleCallBack<String>() {
                            @Override
                            public void onSuccess(String t) {
                                JSONObject o;
                                try {
                                    o = new JSONObject(t);
                                    // optInt returns 0 when "code" is absent, so a JSON reply
                                    // without a code is treated as success.
                                    if (o.optInt("code") == 0) {
                                        ToastUtil.toastShortMessage("添加成功");
                                        setResult(RESULT_OK);
                                        finish();
                                    } else {
                                        ToastUtil.toastShortMessage(o.optString("msg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ApiException e) {
                                // Appending "" turns a null message into the text "null" instead
                                // of passing null to the toast.
                                ToastUtil.toastShortMessage(e.getMessage() + "");
                            }
                        });
            }
        });

        editCommit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is taken after trimming, so "  hi  " shows "2/30".
                String str = s.toString().trim();
                if (str.length() > 0) {
                    // The warning fires only when the trimmed length is exactly 30: 30 characters
                    // toast and show "30/30", while 29 shows "29/30" silently.
                    if (str.length() == 30) {
                        ToastUtil.toastShortMessage("最多输入30字");
                    }
                    textNum.setText(str.length() + "/30");
                } else {
                    // Empty or whitespace-only input resets the counter to "0/30".
                    textNum.setText("0/30");
                }
            }
        });
    }

    /**
     * Nothing to load; all setup happens in initView.
     */
    @Override
    public void initData() {

    }
}
