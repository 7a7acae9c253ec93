/*
 * Reports whether the IM SDK is in the logged-in state; every other status, including logging in,
 * gives false.
 */
package com.torteren.secondmoveliveproject.TXLive;

import com.tencent.imsdk.v2.V2TIMManager;

/**
 * Checks before the host starts pushing a live stream.
 */
public class LiveHelper {

    /** True when IM is logged in, so the room's group messages can go out. */
    public static boolean prepare() {
        return V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED;
    }
}
