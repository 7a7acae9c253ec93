/*
 * Carries a single emoji file name to whoever listens. The field is null until setFileName is
 * called, so set it before posting.
 */
package com.torteren.secondmoveliveproject.bean;

/**
 * Posted by the room's emoji panel: the emoji file picked.
 */
public class RoomEmojiSendEvent {

    private String fileName;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

}
