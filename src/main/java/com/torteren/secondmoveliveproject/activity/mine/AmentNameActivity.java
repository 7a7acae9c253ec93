/*
 * Lets the user enter a new nickname and sends it to the nickname endpoint when the header's
 * right-hand text is tapped. On success it returns the entered text to the caller as the "Result"
 * extra with RESULT_OK, then closes. The save action is reached only through the click handler
 * that the binding class attaches to tilt_right_tv.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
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
import com.tencent.RxRetrofitHttp.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class AmentNameActivity extends BaseActivity {

    @BindView(R.id.tilt_right_tv)
    TextView tilt_right_tv;

    @BindView(R.id.edit_commit)
    EditText edit_commit;

    @Override
    public void initData() {
        initTitle("设置昵称", "", true);
        tilt_right_tv.setText("保存");
        tilt_right_tv.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ament_name;
    }

    @OnClick({R.id.tilt_right_tv})
    public void tilt_right_tv() {
        // The emptiness check uses the untrimmed text, so input of only spaces passes here and is
        // sent as an empty nick after trim.
        if (TextUtils.isEmpty(edit_commit.getText().toString())) {
            ToastUtils.showToast("请输入昵称");
            return;
        }
        showLoading();
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_upnick)
                .params("nick", edit_commit.getText().toString().trim())
                .accessToken(true)
                .timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String body) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 0) {
                        Intent intent = new Intent();
                        // The returned value is the raw field text, not the trimmed value that was
                        // sent; for input " Ann " the server gets "Ann" while the caller gets "
                        // Ann ".
                        setResult(RESULT_OK, intent.putExtra("Result", edit_commit.getText().toString()));
                        finish();
                    }
                    // msg is shown for every parsed response, including a successful one, where it
                    // appears after finish has already been called.
                    ToastUtils.showToast(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                // Network or server errors only hide the loading indicator; the screen stays open
                // with the typed text.
                hideLoading();
            }
        });
    }
}
