// Stand-in for the Weibo SDK's share-result callback (WbShareCallback; not served by the
// registry), under the mangled name the app implements; alw() is onError with its argument dropped.
package com.sina.weibo.sdk.share;

public interface a_2 {
    void onComplete();

    void alw();

    void onCancel();
}
