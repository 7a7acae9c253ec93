/*
 * Serializable holder of one text field, filled by Gson by name.
 */
package com.by.im.message;

import java.io.Serializable;

/**
 * Gson payload of a plain tip line.
 */
public class ImTipMessage implements Serializable {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
