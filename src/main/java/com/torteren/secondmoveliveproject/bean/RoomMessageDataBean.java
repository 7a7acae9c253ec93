/*
 * The outer class holds nothing of its own; all the data lives in the nested MessageDataBean.
 * Every field there has a getter and a setter, so one instance can be filled before sending and
 * read after receiving.
 */
package com.torteren.secondmoveliveproject.bean;

/**
 * A room message as it travels in the room's IM group (JSON of MessageDataBean): its type (1 text, 8 animated emoji,
 * and the room's control types), the text or value, and the sender's name, avatar, ids, sex, seat and badges.
 */
public class RoomMessageDataBean {

    public static class MessageDataBean {
        /**
         * A missing type reads as 0, which is none of the types named above, so a receiver must
         * decide what to do with it.
         */
        private int messageType;
        private String message;
        private String name;
        private String pic;
        /**
         * Two separate string ids travel with each message; a receiver matching the sender against
         * a member or seat list must use the id that list is keyed by.
         */
        private String userid;
        private String TXuserId;
        /**
         * sex is a string here but an int in RoomPeopleListBean, so compare it as text, for
         * example "1" rather than 1.
         */
        private String sex;
        /**
         * maiId is a string, so parse it before comparing it with the int seat in
         * RoomMasterPickSeatEven.
         */
        private String maiId;
        private String nobilityPic;
        private String isfensi;
        /**
         * isfensi and roomrole are strings here, while RoomPeopleListBean holds them as ints, so
         * convert them when moving between the two, for example "2" to 2.
         */
        private String roomrole;

        public int getMessageType() {
            return messageType;
        }

        public void setMessageType(int messageType) {
            this.messageType = messageType;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getTXuserId() {
            return TXuserId;
        }

        public void setTXuserId(String TXuserId) {
            this.TXuserId = TXuserId;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getMaiId() {
            return maiId;
        }

        public void setMaiId(String maiId) {
            this.maiId = maiId;
        }

        public String getNobilityPic() {
            return nobilityPic;
        }

        public void setNobilityPic(String nobilityPic) {
            this.nobilityPic = nobilityPic;
        }

        public String getIsfensi() {
            return isfensi;
        }

        public void setIsfensi(String isfensi) {
            this.isfensi = isfensi;
        }

        public String getRoomrole() {
            return roomrole;
        }

        public void setRoomrole(String roomrole) {
            this.roomrole = roomrole;
        }

    }
}
