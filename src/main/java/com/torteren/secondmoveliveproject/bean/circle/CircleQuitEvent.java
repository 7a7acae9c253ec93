/*
 * Carries a circle id and an owner flag, both set by the only constructor.
 */
package com.torteren.secondmoveliveproject.bean.circle;

public class CircleQuitEvent {
    public int groupId;
    public boolean owner;

    public CircleQuitEvent(int groupId, boolean owner) {
        this.groupId = groupId;
        this.owner = owner;
    }
}
