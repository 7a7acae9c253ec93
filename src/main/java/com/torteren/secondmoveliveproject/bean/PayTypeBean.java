/*
 * Wraps the collection-account response as a code, a message and a DataDTO with two
 * name-and-number pairs, one for each method. All four values are strings without setters, and any
 * of them is null when the response leaves it out, so readers should check before showing it.
 */
package com.torteren.secondmoveliveproject.bean;

/** The user's saved Alipay account and bank card (APP_COLLECTION_GET). */
public class PayTypeBean {
    private int code;
    private String msg;
    private DataDTO data;

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String aliname;
        private String aliphonenum;
        private String bankcardname;
        private String bankcard;

        public String getAliname() {
            return aliname;
        }

        public String getAliphonenum() {
            return aliphonenum;
        }

        public String getBankcardname() {
            return bankcardname;
        }

        public String getBankcard() {
            return bankcard;
        }
    }
}
