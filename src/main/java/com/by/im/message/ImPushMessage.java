/*
 * Serializable greeting record with private fields that Gson fills by name and plain getters and
 * setters expose.
 */
package com.by.im.message;

import java.io.Serializable;

/**
 * Gson payload of a pushed greeting: type 1 text, 2 image, 3 voice.
 */
public class ImPushMessage implements Serializable {
    /**
     * It is 0 when absent, which matches none of the listed kinds.
     */
    private int type;
    private int categoryType;
    private String text;
    private String url;
    /**
     * An int that stays 0 when the JSON omits it.
     */
    private int duration;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
