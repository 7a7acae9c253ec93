/*
 * Wraps a member-list response as a code plus a list of DataBean members, each with an int id,
 * role, fan state and sex, and text signature, IM id, picture and nick. Every field has a setter,
 * so a member can be changed in place. getData returns the stored list itself, so anyone holding
 * that list sees the change.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * The members of a room (APP_getAListOfRoomMembers): role (2 administrator), fan state and profile.
 */
public class RoomPeopleListBean {

    private int code;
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
         * roomrole reads 0 when absent, which is not the administrator value, so a check for 2
         * treats such a member as not an administrator.
         */
        private int roomrole;
        private String mysign;
        private int sex;
        /**
         * tengxuncode is a string id held alongside the numeric id; which one to use depends on
         * the code consuming it.
         */
        private String tengxuncode;
        private String pic;
        private String nick;
        /**
         * isfensi is an int that reads 0 when absent, the same as a real 0.
         */
        private int isfensi;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getRoomrole() {
            return roomrole;
        }

        public void setRoomrole(int roomrole) {
            this.roomrole = roomrole;
        }

        public String getMysign() {
            return mysign;
        }

        public void setMysign(String mysign) {
            this.mysign = mysign;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getTengxuncode() {
            return tengxuncode;
        }

        public void setTengxuncode(String tengxuncode) {
            this.tengxuncode = tengxuncode;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public int getIsfensi() {
            return isfensi;
        }

        public void setIsfensi(int isfensi) {
            this.isfensi = isfensi;
        }

    }
}
