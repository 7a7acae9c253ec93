// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not served by the registry): a request to add a friend.
package com.tencent.imsdk.v2;

public class V2TIMFriendAddApplication {
    public static final int V2TIM_FRIEND_TYPE_SINGLE = 1;
    public static final int V2TIM_FRIEND_TYPE_BOTH = 2;

    final String userID;
    int addType = V2TIM_FRIEND_TYPE_BOTH;

    public V2TIMFriendAddApplication(String userID) {
        this.userID = userID;
    }

    public void setAddType(int addType) {
        this.addType = addType;
    }
}
