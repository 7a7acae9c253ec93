/*
 * Carries one good into order confirmation. Every field has a setter, so code can build a line
 * field by field rather than only parse one. Being Serializable lets it pass between screens in an
 * Intent or Bundle.
 */
package com.torteren.secondmoveliveproject.bean;

/** A line of the order being confirmed: the good, its price and count. */
public class Confimorder implements java.io.Serializable {
    private String gcId;
    private String goodsName;
    private double goodsPrice;
    private String mainImage;
    private int size;

    public String getGcId() {
        return gcId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public String getMainImage() {
        return mainImage;
    }

    public int getSize() {
        return size;
    }

    public void setGcId(String gcId) {
        this.gcId = gcId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
