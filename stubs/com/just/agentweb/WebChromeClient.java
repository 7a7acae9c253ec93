// Stand-in for AgentWeb (not served by the registry): com.just.agentweb.WebChromeClient, which the
// app subclasses; a plain android WebChromeClient.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
