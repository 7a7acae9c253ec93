// Stand-in for AgentWeb (not served by the registry): `bh` is the obfuscated
// com.just.agentweb.WebViewClient the app subclasses; a plain android WebViewClient.
package com.just.agentweb;

public class bh extends android.webkit.WebViewClient {
}
