/*
 * Serializable pick-up card that Gson fills by field name; the getter and setter pass the list
 * itself, not a copy.
 */
package com.by.im.message;

import java.io.Serializable;
import java.util.List;

/**
 * Gson payload of a pick-up line card: a title and up to three lines to choose from.
 */
public class ImPickUpMessage implements Serializable {
    private String title;
    /**
     * Null when the JSON has no content array.
     */
    private List<String> content;
    private int id;
    /**
     * The int fields default to 0 when the JSON omits them.
     */
    private int sex;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
