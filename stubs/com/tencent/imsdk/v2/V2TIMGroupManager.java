// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not served by the registry): group attributes (used for
// live-room seats), kept in V2TIMManager's store; every change is told to the group listeners.
package com.tencent.imsdk.v2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMGroupManager {
    V2TIMGroupManager() {
    }

    public void setGroupAttributes(final String groupID, HashMap<String, String> attributes, V2TIMCallback callback) {
        if (V2TIMManager.loginUser == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (groupID == null || groupID.isEmpty() || attributes == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "invalid group or attributes");
            return;
        }
        V2TIMManager.Group g = V2TIMManager.group(groupID);
        g.attributes.putAll(attributes);
        final Map<String, String> all = new HashMap<>(g.attributes);
        V2TIMManager.ok(callback);
        V2TIMManager.post(() -> {
            for (V2TIMGroupListener l : new java.util.ArrayList<>(V2TIMManager.groupListeners)) {
                l.onGroupAttributeChanged(groupID, all);
            }
        });
    }

    /** The attributes named in keys, or all of them when keys is null or empty. */
    public void getGroupAttributes(String groupID, List<String> keys, V2TIMValueCallback<Map<String, String>> callback) {
        if (V2TIMManager.loginUser == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMManager.Group g = V2TIMManager.group(groupID);
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, String> e : g.attributes.entrySet()) {
            if (keys == null || keys.isEmpty() || keys.contains(e.getKey())) result.put(e.getKey(), e.getValue());
        }
        V2TIMManager.value(callback, result);
    }
}
