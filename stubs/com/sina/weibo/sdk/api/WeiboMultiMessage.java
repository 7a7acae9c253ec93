// Stand-in for the Weibo SDK's share message (not served by the registry).
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public WebpageObject mediaObject;
}
