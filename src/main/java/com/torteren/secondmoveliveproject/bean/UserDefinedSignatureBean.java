/*
 * Holds the fields read from a member's signature text. Each string field has a getter and a
 * setter, while nobleid can only be read.
 */
package com.torteren.secondmoveliveproject.bean;

/**
 * A room member's custom IM profile signature (JSON): charm value, head halo, head frame and noble rank shown on the
 * seat.
 */
public class UserDefinedSignatureBean {

    private String charmNum;
    private String headHalo;
    private String headWear;
    /**
     * An int, so a signature without nobleid reads as 0. charmNum, by contrast, is kept as text.
     */
    private int nobleid;

    public String getCharmNum() {
        return charmNum;
    }

    public void setCharmNum(String charmNum) {
        this.charmNum = charmNum;
    }

    public String getHeadHalo() {
        return headHalo;
    }

    public void setHeadHalo(String headHalo) {
        this.headHalo = headHalo;
    }

    public String getHeadWear() {
        return headWear;
    }

    public void setHeadWear(String headWear) {
        this.headWear = headWear;
    }


    public int getNobleid() {
        return nobleid;
    }
}
