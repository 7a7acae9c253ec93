// Stand-in for TUIKit's TUICore (com.tencent.qcloud.tuicore, not served by the registry): one menu extension.
package com.tencent.qcloud.tuicore.interfaces;

/**
 * No setters exist in this stub, so every instance keeps text null, weight 0 and listener null,
 * unlike TUICore, whose TUIExtensionInfo has a setter for each.
 */
public class TUIExtensionInfo {
    private String text;
    private int weight;
    private TUIExtensionEventListener extensionListener;

    public String getText() {
        return text;
    }

    public int getWeight() {
        return weight;
    }

    public TUIExtensionEventListener getExtensionListener() {
        return extensionListener;
    }
}
