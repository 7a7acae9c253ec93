// Stand-in for AgentWeb (not served by the registry): com.just.agentweb.WebViewClient, which the
// app subclasses; a plain android WebViewClient.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
