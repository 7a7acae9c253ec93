/*
 * Callbacks the audience screen implements so the video-room engine can report what happens in the
 * room: users entering or starting link-mic, remote video becoming available or not, mic changes,
 * room-state changes, the anchor leaving, a kick-out, and incoming chat or danmaku lines.
 */
package com.torteren.secondmoveliveproject.TXLive.videoliveroom.core;

import com.torteren.secondmoveliveproject.TXLive.videoliveroom.core.model.LinkMicStateInfo;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.model.entity.RoomMemberInfo;

/**
 * What the video-room engine tells the audience screen.
 */
public interface RoomEventListener {

    void onUserLinkMicStart(RoomMemberInfo roomUser);

    void onUserVideoUnavailable(String userId);

    void onUserEnterRoom(RoomMemberInfo roomUser);

    void onLinkMicStopped();

    /**
     * The whole room state comes as one LinkMicStateInfo, so the receiver reads roomStatus rather
     * than getting separate PK events.
     */
    void onRoomInfoChange(LinkMicStateInfo info);

    void onUserMicChanged(RoomMemberInfo roomUser, int micStatus);

    void onMicStatusChanged(RoomMemberInfo roomUser, int micStatus);

    void onAnchorOffline();

    void onUserVideoAvailable(String userId);

    void onKickedOut();

    void onMessageReceived(String content, RoomMemberInfo userInfo);

    /**
     * A danmaku carries the sender id as a separate argument, next to the member info.
     */
    void onDanmakuReceived(String senderId, String content, RoomMemberInfo userInfo);
}
