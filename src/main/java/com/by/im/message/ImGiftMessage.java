/*
 * Serializable gift record that Gson reads and writes field by field; only businessID is public
 * and preset, and the rest are private with plain getters and setters.
 */
package com.by.im.message;

import java.io.Serializable;

/**
 * Gson payload of a gift sent in chat; receivers match its businessID in the raw JSON.
 */
public class ImGiftMessage implements Serializable {
    /**
     * Preset to the key ChatFragment registers for IMGiftMessageBean, so every instance Gson
     * serializes carries it; a parsed JSON without the field keeps this default, because the field
     * initializer runs in the default constructor Gson uses.
     */
    public String businessID = "send_gift_qy";
    private String img;
    private String type;
    private String giftsName;
    private String text;
    /**
     * Count, price and money are strings, so any arithmetic needs parsing first.
     */
    private String giftsNum;
    private String uuid;
    private String giftsId;
    private String giftsPrice;
    private String svgaUrl;
    /**
     * Sender and receiver fields are plain strings and stay null when the JSON omits them.
     */
    private String sendUserName;
    private String receiveId;
    private String receiveUserName;
    private String money;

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

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public String getReceiveUserName() {
        return receiveUserName;
    }

    public void setReceiveUserName(String receiveUserName) {
        this.receiveUserName = receiveUserName;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
