/*
 * Empty event type whose only information is that an instance was posted.
 */
package com.torteren.secondmoveliveproject.event;

public class OnlineNotifyEvent {
}
