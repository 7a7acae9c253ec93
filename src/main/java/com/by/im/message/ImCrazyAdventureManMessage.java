/*
 * Plain serializable payload mapped to and from JSON by Gson, whose field names are the JSON keys.
 * It repeats the gift, media, state and type fields of ImCrazyAdventureMessage and adds a target
 * user id, a task id and a red-packet id. The getters and setters only copy references and values,
 * with no checks.
 */
package com.by.im.message;

import java.io.Serializable;

public class ImCrazyAdventureManMessage implements Serializable {
    /**
     * Public and initialised, so it is serialised with the rest. On reading, Gson runs the
     * implicit no-argument constructor, which keeps this default when the key is absent and
     * replaces it when the key is present.
     */
    public String businessID = "im_crazy_adventure_man";

    private String text;
    /**
     * Count and price are held as strings, so any numeric parsing or validation happens outside
     * this class.
     */
    private String giftsNum;
    private String giftsName;
    private String giftsId;
    private String giftsPrice;
    private String svgaUrl;
    private String giftImg;
    /**
     * Int fields read as 0 when their keys are missing from the JSON.
     */
    private int state;
    private int type;
    private String resourceUrl;
    private int duration;
    private String tagUserId;
    private String taskId;
    private String redPackId;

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

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getRedPackId() {
        return redPackId;
    }

    public void setRedPackId(String redPackId) {
        this.redPackId = redPackId;
    }

    public String getTagUserId() {
        return tagUserId;
    }

    public void setTagUserId(String tagUserId) {
        this.tagUserId = tagUserId;
    }
}
