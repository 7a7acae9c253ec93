/*
 * Serializable data holder whose private fields Gson fills by name; the getters and setters just
 * read and write them.
 */
package com.by.im.message;

import java.io.Serializable;

/**
 * Gson payload of an auto-match invitation; type 1 is video, 2 is voice.
 */
public class ImAutoMatchMessage implements Serializable {
    /**
     * Stays 0 when the JSON omits it, which is neither video nor voice.
     */
    private int type;
    private String chatID;
    private String name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getChatID() {
        return chatID;
    }

    public void setChatID(String chatID) {
        this.chatID = chatID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
