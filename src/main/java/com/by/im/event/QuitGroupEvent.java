/*
 * Has no fields, so receiving an instance is the whole signal.
 */
package com.by.im.event;

public class QuitGroupEvent {
    public QuitGroupEvent() {
    }
}
