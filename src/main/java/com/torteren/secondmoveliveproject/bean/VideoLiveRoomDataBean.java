/*
 * Maps a category answer as code plus a flat list of rooms under data. Each room entry has a
 * getter and a setter for every field, so a held entry can be edited in place. No field is checked
 * or converted here.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * Live rooms of a category (APP_getRoomByCat): each room with its host, IM group (tengxuncode), kind (xingzhi 1 voice, 2 video) and online count.
 */
public class VideoLiveRoomDataBean {

    private int code;
    /**
     * Null rather than empty when the answer has no rooms, so check it before showing the list.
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
         * A String here but an int in SearchRoomDataBean, so code that joins a room from either
         * list must convert one form to the other.
         */
        private String tengxuncode;
        private int xingzhi;
        private String roomimg;
        /**
         * An int count that reads 0 when absent, while roomname, nick and pic read null in that
         * case.
         */
        private int onlinenum;
        private String nick;
        private String roomname;
        /**
         * Kept as given; nothing in this class reads or changes shi.
         */
        private String shi;
        private String pic;
        private String roomtypename;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTengxuncode() {
            return tengxuncode;
        }

        public void setTengxuncode(String tengxuncode) {
            this.tengxuncode = tengxuncode;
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

        public int getOnlinenum() {
            return onlinenum;
        }

        public void setOnlinenum(int onlinenum) {
            this.onlinenum = onlinenum;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getRoomname() {
            return roomname;
        }

        public void setRoomname(String roomname) {
            this.roomname = roomname;
        }

        public String getShi() {
            return shi;
        }

        public void setShi(String shi) {
            this.shi = shi;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getRoomtypename() {
            return roomtypename;
        }

        public void setRoomtypename(String roomtypename) {
            this.roomtypename = roomtypename;
        }

    }
}
