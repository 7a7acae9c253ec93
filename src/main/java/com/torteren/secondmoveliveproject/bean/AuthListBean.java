/*
 * The public fields are filled straight from the JSON answer. Each entry in data.list is one
 * verification kind, identified by authNameEn, while authName is what is shown.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/** The verification centre's list: each kind of verification with its logo, reward and status. */
public class AuthListBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {
            public String logo;
            public String authName;
            /** EDU_AUTH, REAL_NAME_AUTH, CAR_AUTH, HOUSE_AUTH, VOICE, REAL_AUTH, MOBILE_AUTH. */
            public String authNameEn;
            public String give;
            /** 0 not verified, 1 under review, 2 verified. */
            public int status;
        }
    }
}
