/*
 * Serializable JSON payload for the adventure message, read and written field by field through
 * getters and setters with no validation. Its fields are a subset of ImCrazyAdventureManMessage,
 * lacking the user, task and red-packet ids.
 */
package com.by.im.message;

import java.io.Serializable;

public class ImCrazyAdventureMessage implements Serializable {
    /**
     * The default tag survives deserialization when the JSON has no businessID key, because Gson
     * builds the object through the implicit constructor.
     */
    public String businessID = "im_crazy_adventure";
    private String text;
    /**
     * Gift number and price stay strings, so values such as "3" or "9.9" pass through unchanged.
     */
    private String giftsNum;
    private String giftsName;
    private String giftsId;
    private String giftsPrice;
    private String svgaUrl;
    private String giftImg;
    /**
     * state, type and duration default to 0 when the JSON omits them, and nothing here restricts
     * their ranges.
     */
    private int state;
    private int type;
    private String resourceUrl;
    private int duration;

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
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

    public String getGiftsName() {
        return giftsName;
    }

    public void setGiftsName(String giftsName) {
        this.giftsName = giftsName;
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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
