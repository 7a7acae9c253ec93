/*
 * Maps a room search answer as code, then data as a flat list of rooms. Each entry has a getter
 * and a setter for every field, so a held entry can be changed in place. The xingzhi and
 * kbzhuangtai codes are stored as given and never checked here.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * Rooms found by a search (APP_updatesearchRoom): id, IM group, kind (xingzhi 1 voice, 2 video), cover, name, number and whether it is live (kbzhuangtai 1).
 */
public class SearchRoomDataBean {

    private int code;
    /**
     * A list directly under data, not wrapped in a further object as in RoomTypeDataBean. It is
     * null when the answer carries no list.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        /**
         * An int here, while VideoLiveRoomDataBean holds the same key as a String, so code that
         * moves a room between the two must convert it.
         */
        private int tengxuncode;
        private int kbzhuangtai;
        private int xingzhi;
        private String roomimg;
        private String roomname;
        private String roomcode;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTengxuncode() {
            return tengxuncode;
        }

        public void setTengxuncode(int tengxuncode) {
            this.tengxuncode = tengxuncode;
        }

        public int getKbzhuangtai() {
            return kbzhuangtai;
        }

        public void setKbzhuangtai(int kbzhuangtai) {
            this.kbzhuangtai = kbzhuangtai;
        }

        public int getXingzhi() {
            return xingzhi;
        }

        public void setXingzhi(int xingzhi) {
            this.xingzhi = xingzhi;
        }

        public String getRoomimg() {
            return roomimg;
        }

        public void setRoomimg(String roomimg) {
            this.roomimg = roomimg;
        }

        public String getRoomname() {
            return roomname;
        }

        public void setRoomname(String roomname) {
            this.roomname = roomname;
        }

        public String getRoomcode() {
            return roomcode;
        }

        public void setRoomcode(String roomcode) {
            this.roomcode = roomcode;
        }

    }
}
