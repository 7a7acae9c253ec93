/*
 * Serializable holder of the image's address, size and price, filled by Gson by field name.
 */
package com.by.im.message;

import java.io.Serializable;

/**
 * Gson payload of a paid image from customer service.
 */
public class ImCSImageMessage implements Serializable {
    private String url;
    /**
     * Width and height stay 0 when the JSON lacks them.
     */
    private int width;
    private int height;
    /**
     * The price is kept as text, as sent.
     */
    private String money;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
