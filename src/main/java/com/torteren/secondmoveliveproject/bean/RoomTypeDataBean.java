/*
 * Carries the category answer as code plus data, where data wraps a list of id and name pairs, one
 * per category.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * The room categories (APP_getRoomAllCat).
 */
public class RoomTypeDataBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Stays null, not empty, when the answer has no list, so callers must check it before
         * looping.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Defaults to 0 when the answer leaves it out.
             */
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

        }
    }
}
