// Stand-in for the Weibo SDK's share-result callback (WbShareCallback; not served by the
// registry); alw() is the app's mangled name for onError, with its argument dropped.
package com.sina.weibo.sdk.share;

public interface WbShareCallback {
    void onComplete();

    void alw();

    void onCancel();
}
