/*
 * Serializable notice record holding the text and the named user's id and name, filled by Gson by
 * field name.
 */
package com.by.im.message;

import java.io.Serializable;

/**
 * Gson payload of a notice line naming a user.
 */
public class ImSpanMessage implements Serializable {
    private int type;
    private String text;
    /**
     * Id and name are separate strings, each null when the JSON omits it.
     */
    private String userId;
    private String userName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
