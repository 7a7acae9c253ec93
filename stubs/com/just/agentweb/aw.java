// Stand-in for AgentWeb (not served by the registry): `aw` is the obfuscated
// com.just.agentweb.WebChromeClient the app subclasses; a plain android WebChromeClient.
package com.just.agentweb;

public class aw extends android.webkit.WebChromeClient {
}
