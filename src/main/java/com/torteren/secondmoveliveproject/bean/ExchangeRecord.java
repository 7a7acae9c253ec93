/*
 * Each record gives a diamond amount, a gold coin amount and an image, all as strings and read
 * through getters.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/** The user's exchange records (APP_EXCHANGELOG). */
public class ExchangeRecord {
    private int code;
    private String msg;
    /**
     * Null until filled, so check it before looping.
     */
    private List<DataDTO> data;

    public String getMsg() {
        return msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String diamonds;
        private String goldCoin;
        private String image;

        public String getDiamonds() {
            return diamonds;
        }

        public String getGoldCoin() {
            return goldCoin;
        }

        public String getImage() {
            return image;
        }
    }
}
