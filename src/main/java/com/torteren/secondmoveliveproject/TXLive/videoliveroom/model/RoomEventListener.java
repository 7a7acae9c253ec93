/*
 * Callbacks through which LiveRoomManager reports to the host screen: link-mic and PK requests to
 * show as dialogs with a timeout, remote users joining or leaving, PK start and end, the host's
 * own entry, and incoming chat and danmaku lines.
 */
package com.torteren.secondmoveliveproject.TXLive.videoliveroom.model;

import com.torteren.secondmoveliveproject.TXLive.videoliveroom.model.entity.RoomInfo;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.model.entity.RoomMemberInfo;

/**
 * Events of the video room, delivered by LiveRoomManager to the host screen.
 */
public interface RoomEventListener {
    void onLinkMicStateChanged(RoomInfo stateInfo);

    void onRemoteUserJoined(String userId);

    void onRemoteUserLeft(String userId);

    /**
     * LiveRoomManager always passes 15000 as the timeout.
     */
    void showLinkMicRequestDialog(RoomMemberInfo member, int timeout);

    void onUserLinkStopped(RoomMemberInfo userInfo);

    void onSelfEnterRoom(RoomMemberInfo userInfo);

    void onMessageReceived(String message, RoomMemberInfo userInfo);

    /**
     * messageType is the danmuType value of the JSON, and message is its content field.
     */
    void onDanmuMessageReceived(String messageType, String message, RoomMemberInfo userInfo);

    void showPkRequestDialog(RoomMemberInfo member, int timeout);

    void onPkStarted();

    void onPkEnded();

    void onLinkMicEnded();
}
