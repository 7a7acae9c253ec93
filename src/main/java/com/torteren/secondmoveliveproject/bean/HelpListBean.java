/*
 * Each entry is a title and content pair, read through getData and the two getters; data is null
 * until filled.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/** Answer of APP_helplist: the help entries of one category. */
public class HelpListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
