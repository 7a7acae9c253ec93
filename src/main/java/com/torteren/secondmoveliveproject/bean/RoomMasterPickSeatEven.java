/*
 * An immutable pair of the picked member's id and the seat index, fixed in the constructor. With
 * no setters, each pick needs a new event.
 */
package com.torteren.secondmoveliveproject.bean;

/**
 * Posted when the host picks a room member onto a seat: the member's IM id and the seat.
 */
public class RoomMasterPickSeatEven {

    private final String inviteUserId;
    private final int positionWheat;

    public RoomMasterPickSeatEven(String inviteUserId, int positionWheat) {
        this.inviteUserId = inviteUserId;
        this.positionWheat = positionWheat;
    }

    public String getInviteUserId() {
        return inviteUserId;
    }

    public int getPositionWheat() {
        return positionWheat;
    }
}
