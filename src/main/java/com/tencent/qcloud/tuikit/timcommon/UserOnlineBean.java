/*
 * Plain response holder with public fields: code, msg and a list of DataBean rows. Each row pairs
 * an IM user id with its online status code and a region string. The getters only return the
 * fields.
 */
package com.tencent.qcloud.tuikit.timcommon;

import java.util.List;

/**
 * Answer of the user online-state request (BaseNetWorkAllApi.getUserOnLine): one entry per IM user id asked for.
 */
public class UserOnlineBean {
    public int code;
    public String msg;
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /** IM user id, the key of QYCommon.infoMap. */
        public String tengxuncode;
        /** 1 online, 2 offline, any other value "was here lately". */
        public int onlinestatus;
        public String region;

        public int getOnlinestatus() {
            return onlinestatus;
        }

        public String getRegion() {
            return region;
        }
    }
}
