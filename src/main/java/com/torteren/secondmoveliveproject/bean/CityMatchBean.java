/*
 * Read only through getData; code and msg are parsed but have no getters.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * The same-city quick match settings (APP_GETSAMECITYSETTING): the price in diamonds per person
 * and the choices of how many people to reach.
 */
public class CityMatchBean {
    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Both this price and each setting's num are strings, so they must be parsed to numbers
         * before any arithmetic.
         */
        private String sameCityForDiamonds;
        private List<SettingListBean> settingList;

        public String getSameCityForDiamonds() {
            return sameCityForDiamonds;
        }

        public List<SettingListBean> getSettingList() {
            return settingList;
        }

        public static class SettingListBean {
            private int id;
            private String num;

            public int getId() {
                return id;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
