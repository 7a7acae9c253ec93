// Stand-in for TUIKit's TUICore (com.tencent.qcloud.tuicore, not served by the registry): what an extension does when tapped.
package com.tencent.qcloud.tuicore.interfaces;

import java.util.Map;

public abstract class TUIExtensionEventListener {
    public void onClicked(Map<String, Object> param) {
    }
}
