/*
 * Builds an order submission payload from String fields for the recipient choice, recipient id,
 * address id, cart flag, submitter id and remark. It also holds an ArrayList of ShopDataBean
 * lines, each pairing a quantity with a goods id. Every value, including quantities and flags, is
 * a String, so callers must format numbers and booleans as text before setting them. Nothing
 * checks that fields agree, for example a recipient id when buying for oneself.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.ArrayList;

public class OrderSubmitBean {


    private String buyTo;//送给自己还是他人
    private String toUserId;//收礼人id
    private String addressId;//收货地址id
    private String isFromCart;//是否来自购物车
    private String userId;//提交人id
    private String remark;//备注
    /**
     * shopData is null until set, and the setter stores the given list reference. Later additions
     * to that list therefore appear in the submission.
     */
    private ArrayList<ShopDataBean> shopData;

    public String getBuyTo() {
        return buyTo;
    }

    public void setBuyTo(String buyTo) {
        this.buyTo = buyTo;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getIsFromCart() {
        return isFromCart;
    }

    public void setIsFromCart(String isFromCart) {
        this.isFromCart = isFromCart;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public ArrayList<ShopDataBean> getShopData() {
        return shopData;
    }

    public void setShopData(ArrayList<ShopDataBean> shopData) {
        this.shopData = shopData;
    }

    /**
     * ShopDataBean is static nested, so order lines can be built without an OrderSubmitBean
     * instance.
     */
    public static class ShopDataBean {

        private String buyNum;//购买数量
        private String goodsId;//商品id

        public String getBuyNum() {
            return buyNum;
        }

        /**
         * Declaring this constructor removes the implicit no-argument one, so new ShopDataBean()
         * does not compile. Both parameters are Strings, so swapping them, as in new
         * ShopDataBean("A12", "3"), compiles silently and sends the goods id as the quantity.
         */
        public ShopDataBean(String buyNum, String goodsId) {
            this.buyNum = buyNum;
            this.goodsId = goodsId;
        }

        public void setBuyNum(String buyNum) {
            this.buyNum = buyNum;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }
    }
}
