/*
 * Shows a full-screen web page inside the ll_webView container through AgentWeb, with the
 * logged-in user's token appended to the page address. The close button and the back key both run
 * backToRoom, which reopens the audience or master room screen chosen by the "identity" extra and
 * then finishes. The close button is hidden while the loaded URL contains "jilu" or "guize".
 * Pause, resume and destroy are passed to the web component before the activity's own handlers
 * run.
 */
package com.torteren.secondmoveliveproject.activity.videolive;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.VoiceRoomMasterActivity;
import com.torteren.secondmoveliveproject.activity.VoiceRoomNewAudienceActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;

public class DrawaLotteryActivity extends BaseActivity {


    @BindView(R.id.ll_webView)
    LinearLayout ll_webView;
    @BindView(R.id.rl_close)
    RelativeLayout rl_close;
    private AgentWeb agentWeb;
    private String identity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_drawa_lottery;
    }

    @Override
    public void initData() {
        identity = (String) getIntent().getStringExtra("identity");
        statusbar(true);
    }

    @Override
    public void initView() {
        AgentWeb.AgentBuilder builder = AgentWeb.with(this);
        LinearLayout linearLayout = ll_webView;
        // -1 for both dimensions is MATCH_PARENT, so the web view fills ll_webView.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        builder.dyt = linearLayout;
        builder.dyV = layoutParams;
        AgentWeb.IndicatorBuilder indicatorBuilder = new AgentWeb.IndicatorBuilder((AgentWeb.AgentBuilder) builder);
        indicatorBuilder.dzh.dyz = true;
        AgentWeb.CommonBuilder commonBuilder = new AgentWeb.CommonBuilder(indicatorBuilder.dzh);
        WebChromeClient webChromeClient = this.webChromeClient;
        commonBuilder.dzh.dyx = webChromeClient;
        WebViewClient webViewClient = this.webViewClient;
        AgentWeb.AgentBuilder agentBuilder = commonBuilder.dzh;
        agentBuilder.dyy = webViewClient;
        // A NullPointerException is thrown when mTag is 1 and no container was set, before any
        // AgentWeb is built.
        if (agentBuilder.mTag == 1 && agentBuilder.dyt == null) {
            throw new NullPointerException("ViewGroup is null,Please check your parameters .");
        }

        AgentWeb.PreAgentWeb ready = new AgentWeb.PreAgentWeb(new AgentWeb(agentBuilder, (byte) 0)).ready();
        // The token is concatenated as it is, so a null token is sent as the text "null".
        String url = "https://draw.example?token=" + userDataBean.token;
        // ready is called again only while dzj is false.
        if (!ready.dzj) {
            ready.ready();
        }
        agentWeb = AgentWeb.go(ready.dyh, url);
    }

    @OnClick({R.id.rl_close})
    public void rl_close(){
                backToRoom();

    }
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

    };
    private WebChromeClient webChromeClient = new WebChromeClient() {


        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            String url = view.getUrl();
            // This is checked on every progress update, so the close button follows the current
            // page: it is hidden while the URL contains either substring and shown otherwise,
            // including while the URL is still null.
            if (url != null && (url.contains("jilu") || url.contains("guize"))) {

                rl_close.setVisibility(View.GONE);

            } else {
                rl_close.setVisibility(View.VISIBLE);

            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent KEvent) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                backToRoom();
                return true;
        }
        return super.onKeyDown(keyCode, KEvent);
    }

    /**
     * A null identity, or any value other than "audience" or "master", starts nothing; finish runs
     * in every case.
     */
    private void backToRoom() {
        if (identity != null) {
            if (identity.equals("audience")) {
                Intent intent = new Intent(DrawaLotteryActivity.this, VoiceRoomNewAudienceActivity.class);
                startActivity(intent);
            } else if (identity.equals("master")) {
                Intent intent = new Intent(DrawaLotteryActivity.this, VoiceRoomMasterActivity.class);
                startActivity(intent);
            }
        }
        finish();
    }

    @Override
    public void onPause() {
        // The web component is paused before the activity's own onPause, and in onResume it is
        // likewise resumed before super.onResume.
        agentWeb.dyL.onPause();
        super.onPause();

    }

    @Override
    public void onResume() {
        agentWeb.dyL.onResume();
        super.onResume();


    }

    @Override
    public void onDestroy() {
        agentWeb.dyL.onDestroy();
        super.onDestroy();

    }
}
