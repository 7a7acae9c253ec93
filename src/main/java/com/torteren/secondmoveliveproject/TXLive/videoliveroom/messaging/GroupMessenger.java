/*
 * Holds only the RoomCallback contract, which the room engine's asynchronous operations use to
 * report their outcome.
 */
package com.torteren.secondmoveliveproject.TXLive.videoliveroom.messaging;

/**
 * The video room's group messaging: each operation answers its RoomCallback with code 0 on success,
 * else the error code and text.
 */
public class GroupMessenger {

    public interface RoomCallback {
        void onResult(int code, String msg);
    }
}
