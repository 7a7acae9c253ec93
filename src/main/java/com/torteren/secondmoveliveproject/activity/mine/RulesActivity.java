/*
 * Displays an agreement text fetched from the server. initView sets the fixed title, posts to the
 * agreement endpoint and renders the reply's HTML into tvRule, and initData does nothing, so all
 * loading happens in initView. The back row closes the screen.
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

public class RulesActivity extends BaseActivity {
    @BindView(R.id.tvRule)
    TextView tvRule;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public int getLayoutId() {
        return com.torteren.secondmoveliveproject.R.layout.activity_rules;
    }

    @Override
    public void initView() {
        tv_title.setText("文明上网公约");

        EasyHttp.post(BaseNetWorkAllApi.APP_WMAGREEMENT)
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onSuccess(Object t) {
                        // The callback is typed Object, so the reply is cast to String here,
                        // before the try block, which catches only JSONException.
                        String str = (String) t;
                        try {
                            JSONObject js = new JSONObject(str);
                            int code = js.optInt("code");
                            // Only code 0 changes the text; any other code, and onError, leave
                            // tvRule as the layout defines it.
                            if (code == 0) {
                                JSONObject data = js.optJSONObject("data");
                                String text = data.optString("text");
                                // Html.fromHtml parses the server text, so markup shows as styled
                                // text rather than raw tags.
                                tvRule.setText(Html.fromHtml(text));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.rl_back})
    public void onClick(View view){
        // The handler picks its action by the clicked view's id; rl_back is the only id bound to
        // it, and it closes the activity.
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
        }
    }


}
