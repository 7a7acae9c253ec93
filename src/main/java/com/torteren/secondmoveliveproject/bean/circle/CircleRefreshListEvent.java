/*
 * Carries one circle id, kept as a String rather than an int.
 */
package com.torteren.secondmoveliveproject.bean.circle;

public class CircleRefreshListEvent {
    public String groupId;

    public CircleRefreshListEvent(String groupId) {
        this.groupId = groupId;
    }
}
