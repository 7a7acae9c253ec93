// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not served by the registry): listener of group attribute changes.
package com.tencent.imsdk.v2;

import java.util.Map;

public abstract class V2TIMGroupListener {
    public void onGroupAttributeChanged(String groupID, Map<String, String> groupAttributeMap) {
    }
}
