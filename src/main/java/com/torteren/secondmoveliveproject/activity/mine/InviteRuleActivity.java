/*
 * Shows one of two rule texts, chosen by the "tag" intent extra: "charge" selects the explanation
 * of how to raise the circle value, and any other value selects the invite rules. initView sets
 * the title, picks the request address and posts the request. On a success response whose code is
 * 0, it reads the matching HTML field from the data object and renders it into tvRule with
 * RichText. onCreate binds the views with ButterKnife after the base class's onCreate returns.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.os.Bundle;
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

public class InviteRuleActivity extends BaseActivity {

    @BindView(R.id.tvRule)
    TextView tvRule;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void initView() {
        // tag is final so the callback below can test it again to pick the response field. Both
        // tests must agree, or the wrong key is read for the requested document.
        final String tag = getIntent().getStringExtra("tag");
        String url;
        if (tag.equals("charge")) {//是否为提升圈值说明 是：
            url = BaseNetWorkAllApi.APP_CHARMGREEMENT;
            tvTitle.setText("如何提升圈值");
        } else {//不是则为邀请规则
            url = BaseNetWorkAllApi.APP_INVITEGREEMENT;
            tvTitle.setText("邀请规则");
        }
        EasyHttp.post(url)
                .execute(new SimpleCallBack<String>() {

                    // Holds the extracted HTML between parsing and rendering. It stays null until
                    // a successful response arrives.
                    private String content;

                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String json) {

                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // Only code 0 counts as success. Any other code leaves tvRule
                            // unchanged.
                            if (jsonObject.optInt("code") == 0) {
                                if(tag.equals("charge")){//同上
                                    // The key names follow the branch above: "charmgreement" for
                                    // tag "charge" and "invitegreement" otherwise. optString does
                                    // not throw when a key is absent.
                                    content = jsonObject.optJSONObject("data").optString("charmgreement");
                                }else{
                                    content = jsonObject.optJSONObject("data").optString("invitegreement");
                                }
                                RichText.fromHtml(content).into(tvRule);
                            }

                        } catch (JSONException e) {
                            // A JSONException only comes from a body that is not a JSON object. It
                            // is printed, and the rule view is left as it was.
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
        return com.torteren.secondmoveliveproject.R.layout.activity_invite_rule;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        // The back area only closes this page. No state needs saving.
        finish();
    }
}
