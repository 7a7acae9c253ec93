// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not served by the registry): friends and the black list of
// the logged-in user, kept in V2TIMManager's store. A black-listed user's C2C messages are refused.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class V2TIMFriendshipManager {
    V2TIMFriendshipManager() {
    }

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        Set<String> black = blackList(callback);
        if (black == null) return;
        List<V2TIMFriendOperationResult> result = new ArrayList<>();
        for (String id : userIDList) {
            black.add(id);
            result.add(new V2TIMFriendOperationResult(id, 0, ""));
        }
        V2TIMManager.value(callback, result);
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        Set<String> black = blackList(callback);
        if (black == null) return;
        List<V2TIMFriendOperationResult> result = new ArrayList<>();
        for (String id : userIDList) {
            boolean removed = black.remove(id);
            result.add(new V2TIMFriendOperationResult(id, removed ? 0 : 31704, removed ? "" : "not in the black list"));
        }
        V2TIMManager.value(callback, result);
    }

    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        Set<String> black = blackList(callback);
        if (black == null) return;
        List<V2TIMFriendInfo> result = new ArrayList<>();
        for (String id : black) {
            V2TIMFriendInfo info = new V2TIMFriendInfo();
            info.userID = id;
            result.add(info);
        }
        V2TIMManager.value(callback, result);
    }

    public void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        String me = V2TIMManager.loginUser;
        if (me == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        friendsOf(me).computeIfAbsent(application.userID, id -> {
            V2TIMFriendInfo info = new V2TIMFriendInfo();
            info.userID = id;
            return info;
        });
        if (application.addType == V2TIMFriendAddApplication.V2TIM_FRIEND_TYPE_BOTH) {
            friendsOf(application.userID).computeIfAbsent(me, id -> {
                V2TIMFriendInfo info = new V2TIMFriendInfo();
                info.userID = id;
                return info;
            });
        }
        V2TIMManager.value(callback, new V2TIMFriendOperationResult(application.userID, 0, ""));
    }

    public void setFriendInfo(V2TIMFriendInfo info, V2TIMCallback callback) {
        String me = V2TIMManager.loginUser;
        if (me == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMFriendInfo friend = friendsOf(me).get(info.userID);
        if (friend == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_FRIEND, info.userID + " is not a friend");
            return;
        }
        if (info.friendRemark != null) friend.friendRemark = info.friendRemark;
        V2TIMManager.ok(callback);
    }

    private static Map<String, V2TIMFriendInfo> friendsOf(String userID) {
        return V2TIMManager.friends.computeIfAbsent(userID, k -> new LinkedHashMap<>());
    }

    private static Set<String> blackList(V2TIMValueCallback<?> callback) {
        String me = V2TIMManager.loginUser;
        if (me == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        return V2TIMManager.blackLists.computeIfAbsent(me, k -> new LinkedHashSet<>());
    }
}
