// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not served by the registry): result of a friend-info lookup (type only).
package com.tencent.imsdk.v2;

public class V2TIMFriendInfoResult {
    V2TIMFriendInfo friendInfo;

    public V2TIMFriendInfo getFriendInfo() {
        return friendInfo;
    }
}
