// Stand-in for AgentWeb (not served by the registry): a WebView placed in the given parent with
// the given clients, loading a URL, paused/resumed/destroyed with its screen. The app drives the
// builder with its steps inlined into field writes, under obfuscated field names as declared here:
// with(activity) -> AgentBuilder (dyt parent, dyV layout params, mTag, dyz default indicator,
// dyx chrome client, dyy web client); IndicatorBuilder / CommonBuilder (holding the AgentBuilder
// in dzh); new AgentWeb(builder, (byte) 0); PreAgentWeb (ready(), dzj ready flag, dyh the
// AgentWeb); go(agentWeb, url); dyL = the web life cycle. No progress indicator is drawn.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

public class AgentWeb {
    public static class AgentBuilder {
        final Activity activity;
        public ViewGroup dyt;
        public ViewGroup.LayoutParams dyV;
        public int mTag;
        public boolean dyz;
        public WebChromeClient dyx;
        public WebViewClient dyy;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }
    }

    public static class IndicatorBuilder {
        public final AgentBuilder dzh;

        public IndicatorBuilder(AgentBuilder builder) {
            dzh = builder;
        }
    }

    public static class CommonBuilder {
        public final AgentBuilder dzh;

        public CommonBuilder(AgentBuilder builder) {
            dzh = builder;
        }
    }

    public static class PreAgentWeb {
        public final AgentWeb dyh;
        public boolean dzj;

        public PreAgentWeb(AgentWeb agentWeb) {
            dyh = agentWeb;
        }

        public PreAgentWeb ready() {
            if (!dzj) {
                dyh.attach();
                dzj = true;
            }
            return this;
        }
    }

    /** Pauses, resumes and destroys the WebView with its screen. */
    public static class WebLifeCycle {
        private final WebView webView;

        WebLifeCycle(WebView webView) {
            this.webView = webView;
        }

        public void onPause() {
            webView.onPause();
            webView.pauseTimers();
        }

        public void onResume() {
            webView.onResume();
            webView.resumeTimers();
        }

        public void onDestroy() {
            if (webView.getParent() instanceof ViewGroup) ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }
    }

    private final AgentBuilder builder;
    private final WebView webView;
    public final WebLifeCycle dyL;

    public AgentWeb(AgentBuilder builder, byte unused) {
        this.builder = builder;
        webView = new WebView(builder.activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        if (builder.dyx != null) webView.setWebChromeClient(builder.dyx);
        webView.setWebViewClient(builder.dyy != null ? builder.dyy : new WebViewClient());
        dyL = new WebLifeCycle(webView);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    private void attach() {
        if (builder.dyt != null && webView.getParent() == null) {
            if (builder.dyV != null) builder.dyt.addView(webView, builder.dyV);
            else builder.dyt.addView(webView);
        }
    }

    public static AgentWeb go(AgentWeb agentWeb, String url) {
        agentWeb.webView.loadUrl(url);
        return agentWeb;
    }
}
