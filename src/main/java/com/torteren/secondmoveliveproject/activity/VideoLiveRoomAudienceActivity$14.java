/*
 * Runnable that asks the group messenger for the room's members and, on success, appends each one
 * to avatarAdapter. On a non-zero error it posts pendingDelayedTask on mHandler to run 3000 ms
 * later.
 */
package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.TXLive.videoliveroom.room.GroupMessenger;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.room.RoomMemberList;

import java.util.List;

/**
 * 加载房间成员
 */
        final class VideoLiveRoomAudienceActivity$14 implements Runnable {
            final VideoLiveRoomAudienceActivity activity;

            VideoLiveRoomAudienceActivity$14(final VideoLiveRoomAudienceActivity videoLiveRoomAudienceActivity) {
                activity = videoLiveRoomAudienceActivity;
            }

            @Override
            public void run() {
                activity.roomManager.fetchMembers(new GroupMessenger.MembersCallback() {
                    @Override
                    public void onMembersLoaded(int error, List<RoomMemberList.RoomMemberInfo> members) {
                        if (error == 0) {
                            // Nothing here clears avatarAdapter before the members are added one
                            // by one.
                            for (RoomMemberList.RoomMemberInfo load : members) {
                                activity.avatarAdapter.add(load);
                            }
                        } else {
                            // The user is not told about the failure; the only reaction is
                            // scheduling pendingDelayedTask 3 seconds later.
                            activity.mHandler.postDelayed(activity.pendingDelayedTask, 3000);
                        }
                    }


                });

            }
        }
