/*
 * Serializable JSON payload pairing a sent text and icon with a reply text and icon; the accessors
 * only store and return the four strings.
 */
package com.by.im.message;

import java.io.Serializable;

public class ImDestinyPoolMessage implements Serializable {
    /**
     * Written into the JSON with the other fields, and it keeps this value unless the incoming
     * JSON supplies a different businessID.
     */
    public String businessID = "Custom_PoolrReply_Message";

    private String sendText;
    private String sendIcon;
    private String replyText;
    private String replyIcon;
    public String getSendText() {
        return sendText;
    }

    public void setSendText(String sendText) {
        this.sendText = sendText;
    }

    public String getSendIcon() {
        return sendIcon;
    }

    public void setSendIcon(String sendIcon) {
        this.sendIcon = sendIcon;
    }

    public String getReplyText() {
        return replyText;
    }

    public void setReplyText(String replyText) {
        this.replyText = replyText;
    }

    public String getReplyIcon() {
        return replyIcon;
    }

    public void setReplyIcon(String replyIcon) {
        this.replyIcon = replyIcon;
    }
}
