/*
 * Wraps an upload response as a code plus one DataBean rather than a list. The row has the same
 * three fields as RoomBJDataBean's, so to put it into that list the caller copies id, url and
 * leixing into a new row.
 */
package com.torteren.secondmoveliveproject.bean;

/**
 * The room picture just uploaded (APP_uproombj): its id, address and kind (leixing).
 */
public class RoomBJUpLoadBean {

    private int code;
    /**
     * data is null when the response has none, so check it, along with the code, before reading
     * the row.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String url;
        private int leixing;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getLeixing() {
            return leixing;
        }

        public void setLeixing(int leixing) {
            this.leixing = leixing;
        }

    }
}
