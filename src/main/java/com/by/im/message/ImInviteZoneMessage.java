/*
 * Serializable JSON payload read by IMInviteZoneMessageBean. It holds a gift's image, name, id,
 * price and svgaUrl together with a name, and every accessor just stores or returns a string.
 */
package com.by.im.message;

import java.io.Serializable;

public class ImInviteZoneMessage implements Serializable {
    /**
     * Public tag serialised along with the private fields; the initialiser supplies the default
     * when the JSON lacks it.
     */
    public String businessID = "custom_invite_zone";

    private String giftImg;
    private String giftsName;
    private String giftsId;
    /**
     * Price is held as a string and is never converted here.
     */
    private String giftsPrice;
    private String svgaUrl;
    private String name;

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
