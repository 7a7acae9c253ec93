/*
 * Serializable one-to-one red-packet record that Gson fills by field name.
 */
package com.by.im.message;

import java.io.Serializable;

/**
 * Gson payload of a one-to-one red packet.
 */
public class ImRedPackMessage implements Serializable {
    private String content;
    private int playType;
    /**
     * ChatFragment.onOpenRedPack parses each red-packet message's extra into this class and
     * compares rid with the event's id to find the message to attach to the open dialog.
     */
    private String rid;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}
