/*
 * Serializable JSON payload describing a picture exchange between a sender and a receiver. It
 * holds an int state, a text, the sender's id, nickname and icon, and one picture URL for each
 * side, all exposed through plain getters and setters.
 */
package com.by.im.message;

import java.io.Serializable;

public class ImExchangePicMessage implements Serializable {
    public String businessID = "app:custom_exchangepicture";
    /**
     * Defaults to 0 when absent; this class gives no meaning to any particular value.
     */
    private int state;
    private String content;
    private String sendUserID;
    /**
     * Starts as an empty string rather than null, and keeps that value when Gson reads JSON
     * without this key, because the implicit constructor runs the initialiser.
     */
    private String receiverID = "";
    private String sendIcon;
    private String sendExchangeUrl;
    private String receivedExchangeUrl;

    private String sendNick;

    public String getSendUserID() {
        return sendUserID;
    }

    public void setSendUserID(String sendUserID) {
        this.sendUserID = sendUserID;
    }

    public String getSendNick() {
        return sendNick;
    }

    public void setSendNick(String sendNick) {
        this.sendNick = sendNick;
    }

    public String getSendIcon() {
        return sendIcon;
    }

    public void setSendIcon(String sendIcon) {
        this.sendIcon = sendIcon;
    }

    public String getSendExchangeUrl() {
        return sendExchangeUrl;
    }

    public void setSendExchangeUrl(String sendExchangeUrl) {
        this.sendExchangeUrl = sendExchangeUrl;
    }

    public String getReceivedExchangeUrl() {
        return receivedExchangeUrl;
    }

    public void setReceivedExchangeUrl(String receivedExchangeUrl) {
        this.receivedExchangeUrl = receivedExchangeUrl;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReceiverID() {
        return receiverID;
    }

    public void setReceiverID(String receiverID) {
        this.receiverID = receiverID;
    }
}
