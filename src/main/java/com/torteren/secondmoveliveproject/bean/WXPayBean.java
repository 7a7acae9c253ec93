/*
 * Reads the signed order under data as six strings, each returned unchanged by its getter. The
 * outer code and msg have no getters.
 */
package com.torteren.secondmoveliveproject.bean;

import com.google.gson.annotations.SerializedName;

/** A WeChat pay order signed by the server: the fields of a PayReq. */
public class WXPayBean {
    private String msg;
    private int code;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword and cannot name a field, so the JSON key package is mapped
         * onto packageX.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * A String, so the timestamp is passed on as the server wrote it, without conversion.
         */
        private String timestamp;
        private String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
