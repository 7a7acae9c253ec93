/*
 * Keeps the most recently constructed instance in a static field, set by the constructor, so
 * getInstanceTX can hand out the two flags without a Context.
 */
package com.tencent.qcloudnew.tim.uikit.base;

import android.app.Application;

/**
 * Base of the chat module's application: holds whether the user is in a voice room (isOnline) or in a video match
 * (isOnlineVideo), so that calls are not started meanwhile.
 */
public class TXAppLication extends Application {
    private static TXAppLication instanceTX;

    public boolean isOnline;
    public boolean isOnlineVideo;

    public TXAppLication() {
        instanceTX = this;
    }

    /**
     * When no instance exists yet, one is built outside the Android lifecycle; its constructor
     * alone fills instanceTX, and both flags then start false.
     */
    public static TXAppLication getInstanceTX() {
        if (instanceTX == null) {
            new TXAppLication();
        }
        return instanceTX;
    }
}
