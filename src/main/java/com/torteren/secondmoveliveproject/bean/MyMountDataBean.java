/*
 * Wraps a mount-list response: a code and message, then a DataBean whose list holds one ListBean
 * per item. Only state has a setter, so code can mark items in place while every other field stays
 * as it was filled.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/** The user's mounts (APP_getMyHeadwear); state 1 is the one worn. */
public class MyMountDataBean {
    private int code;
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String goodname;
            private String goodpic;
            /**
             * shengyutime is kept as plain text; nothing here parses it or counts it down.
             */
            private String shengyutime;
            private int state;

            public int getId() {
                return id;
            }

            public String getGoodname() {
                return goodname;
            }

            public String getGoodpic() {
                return goodpic;
            }

            public String getShengyutime() {
                return shengyutime;
            }

            public int getState() {
                return state;
            }

            /**
             * Setting one item's state leaves the others untouched, so keeping only one item at 1
             * is up to the caller.
             */
            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
