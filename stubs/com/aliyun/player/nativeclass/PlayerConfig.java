// Stand-in for the Aliyun player SDK's player settings (not served by the registry).
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public boolean mClearFrameWhenStop;
}
