/*
 * Holds one room's details as code, msg and data. data is the only outer field with a setter, so a
 * caller can swap in a fresh DataBean without building a new answer. Every DataBean field has a
 * getter and a setter, which lets a screen update counts or states in place as the room changes.
 * The class converts nothing: numbers kept as text stay text, and the state codes are never
 * checked.
 */
package com.torteren.secondmoveliveproject.bean;

/**
 * A live room's details (APP_getRoomDetail): the room, the viewer's role and states in it (1 on, 2 off) and the host.
 */
public class VoiceRoomDataBean {

    /**
     * Defaults to 0 when the answer has no code.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole details object. null is accepted, and later getData calls then return
     * null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        /**
         * roomid sits beside id; the class keeps both and links neither.
         */
        private int roomid;
        private String roomcode;
        private String roomname;
        private String roomimg;
        private String roompic;
        private String roombeiimg;
        /**
         * roombeiimgid is the int beside the roombeiimg string, and setting one never changes the
         * other.
         */
        private int roombeiimgid;
        private String roomnotice;
        /**
         * roompass and passstate are stored apart, and nothing here keeps them in step, so a
         * caller that changes one must also set the other.
         */
        private String roompass;
        private int passstate;
        /**
         * An int that reads 0 when the answer leaves it out.
         */
        private int roomrole;
        /**
         * These on/off ints read 0 when absent, and 0 is neither 1 nor 2. So a check such as
         * isjinyan == 1 treats a missing value as off, while isjinyan == 2 does not treat it as
         * off.
         */
        private int isfensi;
        private int iscollect;
        private int isjinyan;
        private int islahei;
        private int gifteffects;
        private int intoroomstate;
        private int roompaimai;
        private int xingzhi;
        /**
         * onlinenum and shoucang are ints, and a setter call changes only this object, not the
         * server's record.
         */
        private int onlinenum;
        private int shoucang;
        /**
         * roommeili and fensituanmoney are numbers held as text, so parse them before doing
         * arithmetic and expect null when they are absent.
         */
        private String roommeili;
        private String fensituanmoney;
        /**
         * An int count, unlike the text amounts just above it.
         */
        private int fensiCount;
        private String defaultzuoqi;
        /**
         * An int, while tengxuncode below is a String, so code that compares the two must convert
         * one of them.
         */
        private int lastroomtxcode;
        /**
         * Kept as text, unlike the int with the same key in SearchRoomDataBean and
         * LoginUserBean.UserBean.
         */
        private String tengxuncode;
        private String nick;
        private String pic;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            // The setters store the value as given, with no range check; setting id does not
            // change roomid.
            this.id = id;
        }

        public int getRoomid() {
            return roomid;
        }

        public void setRoomid(int roomid) {
            this.roomid = roomid;
        }

        public String getRoomcode() {
            return roomcode;
        }

        public void setRoomcode(String roomcode) {
            this.roomcode = roomcode;
        }

        public String getRoomname() {
            return roomname;
        }

        public void setRoomname(String roomname) {
            this.roomname = roomname;
        }

        public String getRoomimg() {
            return roomimg;
        }

        public void setRoomimg(String roomimg) {
            this.roomimg = roomimg;
        }

        public String getRoompic() {
            return roompic;
        }

        public void setRoompic(String roompic) {
            this.roompic = roompic;
        }

        public String getRoombeiimg() {
            return roombeiimg;
        }

        public void setRoombeiimg(String roombeiimg) {
            this.roombeiimg = roombeiimg;
        }

        public int getRoombeiimgid() {
            return roombeiimgid;
        }

        public void setRoombeiimgid(int roombeiimgid) {
            this.roombeiimgid = roombeiimgid;
        }

        public String getRoomnotice() {
            return roomnotice;
        }

        public void setRoomnotice(String roomnotice) {
            this.roomnotice = roomnotice;
        }

        public String getRoompass() {
            return roompass;
        }

        public void setRoompass(String roompass) {
            this.roompass = roompass;
        }

        public int getPassstate() {
            return passstate;
        }

        public void setPassstate(int passstate) {
            this.passstate = passstate;
        }

        public int getRoomrole() {
            return roomrole;
        }

        public void setRoomrole(int roomrole) {
            this.roomrole = roomrole;
        }

        public int getIsfensi() {
            return isfensi;
        }

        public void setIsfensi(int isfensi) {
            this.isfensi = isfensi;
        }

        public int getIscollect() {
            return iscollect;
        }

        public void setIscollect(int iscollect) {
            this.iscollect = iscollect;
        }

        public int getIsjinyan() {
            return isjinyan;
        }

        public void setIsjinyan(int isjinyan) {
            this.isjinyan = isjinyan;
        }

        public int getIslahei() {
            return islahei;
        }

        public void setIslahei(int islahei) {
            this.islahei = islahei;
        }

        public int getGifteffects() {
            return gifteffects;
        }

        public void setGifteffects(int gifteffects) {
            this.gifteffects = gifteffects;
        }

        public int getIntoroomstate() {
            return intoroomstate;
        }

        public void setIntoroomstate(int intoroomstate) {
            this.intoroomstate = intoroomstate;
        }

        public int getRoompaimai() {
            return roompaimai;
        }

        public void setRoompaimai(int roompaimai) {
            this.roompaimai = roompaimai;
        }

        public int getXingzhi() {
            return xingzhi;
        }

        public void setXingzhi(int xingzhi) {
            this.xingzhi = xingzhi;
        }

        public int getOnlinenum() {
            return onlinenum;
        }

        public void setOnlinenum(int onlinenum) {
            // Stores any int, negatives included; nothing clamps the count.
            this.onlinenum = onlinenum;
        }

        public int getShoucang() {
            return shoucang;
        }

        public void setShoucang(int shoucang) {
            this.shoucang = shoucang;
        }

        public String getRoommeili() {
            return roommeili;
        }

        public void setRoommeili(String roommeili) {
            this.roommeili = roommeili;
        }

        public String getFensituanmoney() {
            return fensituanmoney;
        }

        public void setFensituanmoney(String fensituanmoney) {
            this.fensituanmoney = fensituanmoney;
        }

        public int getFensiCount() {
            return fensiCount;
        }

        public void setFensiCount(int fensiCount) {
            this.fensiCount = fensiCount;
        }

        public String getDefaultzuoqi() {
            return defaultzuoqi;
        }

        public void setDefaultzuoqi(String defaultzuoqi) {
            this.defaultzuoqi = defaultzuoqi;
        }

        public int getLastroomtxcode() {
            return lastroomtxcode;
        }

        public void setLastroomtxcode(int lastroomtxcode) {
            this.lastroomtxcode = lastroomtxcode;
        }

        public String getTengxuncode() {
            return tengxuncode;
        }

        public void setTengxuncode(String tengxuncode) {
            // Changing this does not update lastroomtxcode; the two are kept apart.
            this.tengxuncode = tengxuncode;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

    }
}
