/*
 * Holds a profile response that has only a data part: a DataBean with eight text facts plus two
 * lists, the gifts received and the tags. Every fact is a string, including age, so any numeric
 * use needs parsing first. Each gift entry pairs a picture with a count. The tag entries hold no
 * fields at all, so a tag list tells a reader only how many tags there are.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * The profile info tab's data (APP_getTgiftQiang): the basic facts, the tags and the gifts the user
 * has received.
 */
public class PersonalDataGiftBean {
    /**
     * This bean keeps no code or message, only data, so callers must judge the outcome from data
     * alone; it is null when the response had none.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String age;
        private String xueli;
        private String address;
        private String nianshouru;
        private String xingzuo;
        private String shengao;
        private String zhiye;
        private String accountNumber;
        /**
         * Either list is null when the response leaves it out, so check before iterating.
         */
        private List<GiftListBean> giftList;
        private List<BiaoqianBean> biaoqian;

        public String getAge() {
            return age;
        }

        public String getXueli() {
            return xueli;
        }

        public String getAddress() {
            return address;
        }

        public String getNianshouru() {
            return nianshouru;
        }

        public String getXingzuo() {
            return xingzuo;
        }

        public String getShengao() {
            return shengao;
        }

        public String getZhiye() {
            return zhiye;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public List<GiftListBean> getGiftList() {
            return giftList;
        }

        public List<BiaoqianBean> getBiaoqian() {
            return biaoqian;
        }

        /** One kind of gift received and how many. */
        public static class GiftListBean {
            private String picture;
            /**
             * giftnum is an int, so a missing count reads as 0, the same as a real zero.
             */
            private int giftnum;

            public String getPicture() {
                return picture;
            }

            public int getGiftnum() {
                return giftnum;
            }
        }

        /** A tag on the profile. */
        public static class BiaoqianBean {
        }
    }
}
