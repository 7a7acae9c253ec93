/*
 * Hosts an in-app WebView whose title and address both come from the starting intent, with
 * JavaScript turned on for the loaded page.
 */
package com.torteren.secondmoveliveproject.activity.home;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

import butterknife.BindView;

/** Shows the H5 page of extra "url" under the title of extra "title" (agreements, banners, rules). */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView() {
        initTitle(getIntent().getStringExtra("title"), "", true);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
