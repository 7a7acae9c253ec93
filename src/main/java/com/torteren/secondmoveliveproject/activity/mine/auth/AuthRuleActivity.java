/*
 * Shows the authentication rules page: the title is set locally, and the rule text comes from one
 * POST request whose HTML is rendered into tvRule when the response parses and reports code 0.
 * ButterKnife injects the view fields in onCreate, and the back row closes the screen.
 */
package com.torteren.secondmoveliveproject.activity.mine.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miduo.dmap.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.zzhoujay.richtext.RichText;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthRuleActivity extends BaseActivity {
    @BindView(R.id.tvRule)
    TextView tvRule;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayoutId() {
        return com.torteren.secondmoveliveproject.R.layout.activity_auth_rule;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills tvRule and tvTitle and attaches the back-row click handler; initData and initView
        // dereference those fields.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        tvTitle.setText("认证问题");
    }

    @Override
    public void initView() {
        EasyHttp.post(BaseNetWorkAllApi.APP_AUTHAGREEMENT)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String t) {
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            // Only the data.authagreement string is read. Any other code, a
                            // network error or a JSON parse failure leaves tvRule unchanged.
                            if (jsonObject.optInt("code") == 0) {
                                JSONObject data = jsonObject.optJSONObject("data");
                                String content = data.optString("authagreement");
                                // RichText parses the content as HTML and sets the result into
                                // tvRule.
                                RichText.fromHtml(content).into(tvRule);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @OnClick({R.id.rl_back})
    public void onClick(View view) {
        // The binding registers only rl_back, so the default branch is not reached through it.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }
    }

}
