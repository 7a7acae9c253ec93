/*
 * All fields are strings except the double price, and every field is read through a getter with no
 * setters.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/** A shop good (APP_MALL_INFO, APP_GOODSLIST): name, price, description, detail and pictures. */
public class GoodsinfoBean {
    private String id;
    private String goodsName;
    /**
     * A double holds a binary approximation: 0.1 + 0.2 gives 0.30000000000000004, so format it to
     * fixed places before showing it.
     */
    private double goodsPrice;
    private String goodsDescribe;
    private String goodsDetail;
    private String mainImage;
    /**
     * One String, unlike mainImage; any split into single pictures is left to the caller.
     */
    private String images;

    public String getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsDescribe() {
        return goodsDescribe;
    }

    public String getGoodsDetail() {
        return goodsDetail;
    }

    public String getMainImage() {
        return mainImage;
    }

    public String getImages() {
        return images;
    }
}
