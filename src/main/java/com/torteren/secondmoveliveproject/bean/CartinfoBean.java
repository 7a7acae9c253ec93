/*
 * Holds one cart line: the parsed good with its name, price and count. money, check and size also
 * have setters, so code can change them after parsing; the other fields are read only.
 */
package com.torteren.secondmoveliveproject.bean;

/** A line of the shopping cart. */
public class CartinfoBean {
    private String id;
    private String goodsName;
    private double goodsPrice;
    private int num;
    private int size;
    private double money;
    /**
     * A boolean field defaults to false, so a line starts unchecked until setCheck or the answer
     * says otherwise.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public int getNum() {
        return num;
    }

    public int getSize() {
        return size;
    }

    public double getMoney() {
        return money;
    }

    public boolean isCheck() {
        return check;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
