// Stand-in for AgentWeb (not served by the registry): a WebView placed in the given parent with
// the given clients, loading a URL, paused/resumed/destroyed with its screen. The app drives the
// builder through its obfuscated names, as declared here: with(activity) -> a_2 (AgentBuilder:
// dyt parent, dyV layout params, mTag, dyz default indicator, dyx chrome client, dyy web client);
// c_2 / b_2 (IndicatorBuilder / CommonBuilder, holding the AgentBuilder in dzh);
// new AgentWeb(builder, (byte) 0); e (PreAgentWeb: adc() = ready(), dzj ready flag, dyh the
// AgentWeb); a(agentWeb, url) = go(url); dyL = the web life cycle. No progress indicator is drawn.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

public class AgentWeb {
    public static class a_2 {
        final Activity activity;
        public ViewGroup dyt;
        public ViewGroup.LayoutParams dyV;
        public int mTag;
        public boolean dyz;
        public aw dyx;
        public bh dyy;

        a_2(Activity activity) {
            this.activity = activity;
        }
    }

    public static class c_2 {
        public final a_2 dzh;

        public c_2(a_2 builder) {
            dzh = builder;
        }
    }

    public static class b_2 {
        public final a_2 dzh;

        public b_2(a_2 builder) {
            dzh = builder;
        }
    }

    public static class e {
        public final AgentWeb dyh;
        public boolean dzj;

        public e(AgentWeb agentWeb) {
            dyh = agentWeb;
        }

        public e adc() {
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

    private final a_2 builder;
    private final WebView webView;
    public final WebLifeCycle dyL;

    public AgentWeb(a_2 builder, byte unused) {
        this.builder = builder;
        webView = new WebView(builder.activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        if (builder.dyx != null) webView.setWebChromeClient(builder.dyx);
        webView.setWebViewClient(builder.dyy != null ? builder.dyy : new bh());
        dyL = new WebLifeCycle(webView);
    }

    public static a_2 with(Activity activity) {
        return new a_2(activity);
    }

    private void attach() {
        if (builder.dyt != null && webView.getParent() == null) {
            if (builder.dyV != null) builder.dyt.addView(webView, builder.dyV);
            else builder.dyt.addView(webView);
        }
    }

    public static AgentWeb a(AgentWeb agentWeb, String url) {
        agentWeb.webView.loadUrl(url);
        return agentWeb;
    }
}
