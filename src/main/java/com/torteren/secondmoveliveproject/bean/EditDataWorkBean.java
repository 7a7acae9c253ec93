/*
 * Holds the job choices as a two-level list. Each DataBean is a named category holding its
 * ZhiyeListBean entries, and each entry is one job with a string code and a name.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/** The work categories of the job answer, each with its jobs (Gson names are the field names). */
public class EditDataWorkBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private List<ZhiyeListBean> zhiyeList;

        public String getName() {
            return name;
        }

        public List<ZhiyeListBean> getZhiyeList() {
            return zhiyeList;
        }

        public static class ZhiyeListBean {
            /**
             * A String, unlike the int code of the outer answer, so a job code keeps any leading
             * zeros or letters it has.
             */
            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }
        }
    }
}
