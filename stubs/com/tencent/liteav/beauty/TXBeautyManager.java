// Stand-in for the LiteAV (TRTC) SDK's beauty-filter manager (not served by the registry): there
// is no camera or renderer, so the settings have nothing to apply to.
package com.tencent.liteav.beauty;

public class TXBeautyManager {

    public void setBeautyStyle(int style) {
    }

    public void setBeautyLevel(float level) {
    }

    public void setWhitenessLevel(float level) {
    }

    public void setRuddyLevel(float level) {
    }
}
