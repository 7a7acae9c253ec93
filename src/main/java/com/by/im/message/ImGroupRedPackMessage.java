/*
 * Serializable group red-packet record whose private fields Gson fills by name; plain getters and
 * setters read and write them.
 */
package com.by.im.message;

import java.io.Serializable;

/**
 * Gson payload of a group red packet.
 */
public class ImGroupRedPackMessage implements Serializable {
    /**
     * An int that stays 0 when the JSON lacks it.
     */
    private int type;
    private String rid;
    private String content;
    private String nick;
    /**
     * The receiver's id, nickname and icon are separate strings, each null when the JSON omits it.
     */
    private String receiverID;
    private String receiverNickname;
    private String receiverIcon;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getReceiverID() {
        return receiverID;
    }

    public void setReceiverID(String receiverID) {
        this.receiverID = receiverID;
    }

    public String getReceiverNickname() {
        return receiverNickname;
    }

    public void setReceiverNickname(String receiverNickname) {
        this.receiverNickname = receiverNickname;
    }

    public String getReceiverIcon() {
        return receiverIcon;
    }

    public void setReceiverIcon(String receiverIcon) {
        this.receiverIcon = receiverIcon;
    }
}
