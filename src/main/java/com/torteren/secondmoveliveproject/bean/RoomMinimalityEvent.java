/*
 * A mutable event filled through setters before posting and read through getters by the
 * subscriber. Every field starts at its Java default. So an event posted without setCloseRoomFloat
 * reads false, the close case. One posted without setRoomType reads 0, which is neither room type.
 * The three string fields stay null until they are set.
 */
package com.torteren.secondmoveliveproject.bean;

/**
 * Posted on the EventBus when a live room is minimised (closeRoomFloat true: keep the room running in a small
 * window) or closed (closeRoomFloat false): room type 1 voice, 2 video; whether the user hosts it; its IM group,
 * room id and cover.
 */
public class RoomMinimalityEvent {

    /**
     * The getters for the two booleans use the get prefix, not is, so they are called as
     * getCloseRoomFloat and getAnchor.
     */
    private boolean closeRoomFloat;
    private boolean anchor;
    private int roomType;
    private String tengxunCode;
    private String userRoomId;
    private String roomImageFM;

    public boolean getCloseRoomFloat() {
        return closeRoomFloat;
    }

    public void setCloseRoomFloat(boolean closeRoomFloat) {
        this.closeRoomFloat = closeRoomFloat;
    }

    public boolean getAnchor() {
        return anchor;
    }

    public void setAnchor(boolean anchor) {
        this.anchor = anchor;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public String getTengxunCode() {
        return tengxunCode;
    }

    public void setTengxunCode(String tengxunCode) {
        this.tengxunCode = tengxunCode;
    }

    public String getUserRoomId() {
        return userRoomId;
    }

    public void setUserRoomId(String userRoomId) {
        this.userRoomId = userRoomId;
    }

    public String getRoomImageFM() {
        return roomImageFM;
    }

    public void setRoomImageFM(String roomImageFM) {
        this.roomImageFM = roomImageFM;
    }

}
