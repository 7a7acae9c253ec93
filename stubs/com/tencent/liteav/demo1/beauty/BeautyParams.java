// Stand-in for the TRTC demo's beauty parameters (a source module, not served by the registry).
package com.tencent.liteav.demo1.beauty;

public class BeautyParams {
    public int mBeautyStyle = 0;
    public float mBeautyLevel = 4;
    public float mWhiteLevel = 1;
    public float mRuddyLevel = 0;
}
