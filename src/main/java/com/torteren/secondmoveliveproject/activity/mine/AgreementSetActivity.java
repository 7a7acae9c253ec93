/*
 * Shows the app version and two rows that each open WebViewActivity on a fixed agreement page,
 * passing the page address as the "url" extra and a display title as the "title" extra. The click
 * handlers are attached by the ButterKnife binding class, so these method names must match the
 * ones that binding calls.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

public class AgreementSetActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView tv_version;

    @Override
    public void initData() {
        initTitle("协议", "", true);
    }

    @Override
    public void initView() {
        // The version text is a fixed literal, not read from the installed package.
        tv_version.setText("V10.4.4");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement_set;
    }

    @OnClick({R.id.ll_yonghuxieyi})
    public void ll_yonghuxieyi() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", BaseNetWorkAllApi.HTML_USER_AGREEMENT);
        intent.putExtra("title", "用户协议");
        startActivity(intent);

    }

    /**
     * Same flow as the user agreement row; only the URL constant and the title differ.
     */
    @OnClick({R.id.ll_yinsixieyi})
    public void ll_yinsixieyi() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", BaseNetWorkAllApi.HTML_PRIVACY_AGREEMENT);
        intent.putExtra("title", "隐私协议");
        startActivity(intent);
    }
}
