/*
 * Serializable wished-gift record whose private fields Gson fills by name and plain getters and
 * setters expose; unlike ImGiftMessage, it has no businessID field and no sender, receiver or
 * money fields.
 */
package com.by.im.message;

import java.io.Serializable;

/**
 * Gson payload of a wished-for gift (the same fields as a gift message).
 */
public class ImWantGiftMessage implements Serializable {
    /**
     * Every field is null until it is set or parsed.
     */
    private String img;
    /**
     * type is a string here, not an int, so it is compared as text.
     */
    private String type;
    private String giftsName;
    private String text;
    /**
     * Count and price are strings; parse them before any arithmetic.
     */
    private String giftsNum;
    private String uuid;
    private String giftsId;
    private String giftsPrice;
    private String svgaUrl;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGiftsName() {
        return giftsName;
    }

    public void setGiftsName(String giftsName) {
        this.giftsName = giftsName;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getGiftsNum() {
        return giftsNum;
    }

    public void setGiftsNum(String giftsNum) {
        this.giftsNum = giftsNum;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getGiftsId() {
        return giftsId;
    }

    public void setGiftsId(String giftsId) {
        this.giftsId = giftsId;
    }

    public String getGiftsPrice() {
        return giftsPrice;
    }

    public void setGiftsPrice(String giftsPrice) {
        this.giftsPrice = giftsPrice;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public void setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
    }
}
