/*
 * Holds one money value as a public String field, accessed without getters or setters.
 */
package com.torteren.secondmoveliveproject.bean;

public class ImMessageMoney {
    public String money;
    public ImMessageMoney(){

    }
}
