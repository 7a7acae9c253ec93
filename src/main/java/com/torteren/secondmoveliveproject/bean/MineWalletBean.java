/*
 * Holds one wallet response: a code and message at the top, with a DataBean of six balances
 * beneath it. Callers read getData and then the balance getters on it, and get null from getData
 * if the response had no data.
 */
package com.torteren.secondmoveliveproject.bean;

/** The wallet's balances (APP_wallet_list): diamonds, gold, charm, cash, the exchangeable amount and free call time. */
public class MineWalletBean {
    private int code;
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * All six values are strings, so a caller that needs arithmetic must parse them itself and
     * decide what empty or non-numeric text means.
     */
    public static class DataBean {
        private String zuanshi;
        private String jinbi;
        private String meili;
        private String xianjin;
        private String duihuan;
        private String freetime;

        public String getZuanshi() {
            return zuanshi;
        }

        public String getJinbi() {
            return jinbi;
        }

        public String getMeili() {
            return meili;
        }

        public String getXianjin() {
            return xianjin;
        }

        public String getDuihuan() {
            return duihuan;
        }

        public String getFreetime() {
            return freetime;
        }
    }
}
