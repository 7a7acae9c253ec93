/*
 * Each DataBean gives a user's avatar and name, the gift's name and picture, a gift count, a charm
 * amount and a time. All seven fields are strings, so the counts must be parsed before any
 * arithmetic.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/** One page of gifts received or sent (APP_chongzhi_liwulist). */
public class GifsListDataBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String touxiang;
        private String mingzi;
        private String liwu;
        private String liwutupian;
        /**
         * Text, so adding counts from several records needs a numeric parse; joining "2" and "3"
         * as strings would give "23".
         */
        private String liwushuliang;
        private String meilishuliang;
        private String shijian;

        public String getTouxiang() {
            return touxiang;
        }

        public String getMingzi() {
            return mingzi;
        }

        public String getLiwu() {
            return liwu;
        }

        public String getLiwutupian() {
            return liwutupian;
        }

        public String getLiwushuliang() {
            return liwushuliang;
        }

        public String getMeilishuliang() {
            return meilishuliang;
        }

        public String getShijian() {
            return shijian;
        }
    }
}
