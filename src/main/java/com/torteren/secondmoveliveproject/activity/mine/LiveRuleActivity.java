/*
 * Displays one of three platform rule documents, picked by the "tag" intent extra: "1" gives the
 * behaviour code, "2" the live-streaming service agreement, and anything else, including a missing
 * extra, the live management rules. initView sets the title and posts to the matching address. On
 * a response with code 0, it renders the data object's "text" field as HTML into tvRule. All three
 * documents share that one response key.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.miduo.dmap.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveRuleActivity extends BaseActivity {

    @BindView(R.id.tvRule)
    TextView tvRule;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public void initView() {
        String tag = getIntent().getStringExtra("tag");
        String url;
        // Calling equals on the constant means a null extra does not throw. It simply falls
        // through to the last branch.
        if ("1".equals(tag)) {
            tv_title.setText("小众搭子平台行为规范");
            url = BaseNetWorkAllApi.APP_PLATFORMCONDUCTSTANDARD;// 平台行为规范
        } else if ("2".equals(tag)) {
            tv_title.setText("小众搭子直播开通服务协议");
            url = BaseNetWorkAllApi.APP_LIVESERVICEAGREEMENT;
        } else {
            tv_title.setText("小众搭子直播管理规则");
            url = BaseNetWorkAllApi.APP_LIVEMANAGEMENTSTANDARD;// 直播管理规则
        }
        EasyHttp.post(url)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String json) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            if (jsonObject.optInt("code") == 0) {
                                // All three endpoints return their body under the same "text" key,
                                // so no branch on tag is needed here.
                                String text = jsonObject.optJSONObject("data").optString("text");
                                // Html.fromHtml turns the markup into styled text. No image getter
                                // is passed, so images in the markup are not loaded.
                                tvRule.setText(Html.fromHtml(text));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return com.torteren.secondmoveliveproject.R.layout.activity_live_rule;
    }


    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        // Only rl_back is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
