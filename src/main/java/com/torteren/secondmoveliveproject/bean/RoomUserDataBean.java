/*
 * Holds a response envelope (code, count, error) around one user's data record, kept in a nested
 * DataBean of plain int and String fields reached through getters and setters. Nothing here
 * validates or derives values, so each getter returns exactly what was last set or deserialized
 * into it.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class RoomUserDataBean {

    /**
     * Primitive ints read 0 when never set, so an absent value cannot be told from a real 0;
     * UserInfoBean uses Integer for the same envelope fields and can tell them apart.
     */
    private int code;
    private int count;
    /**
     * Null until set; callers must check before reading nested fields.
     */
    private DataBean data;
    private int error;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    /**
     * Plain holder without the Serializable marker, so unlike UserInfoBean.DataBean it cannot go
     * through Java serialization as-is.
     */
    public static class DataBean {

        private String address;
        private String birthday;
        private String createtime;
        /**
         * Each count pair, such as dongtai and dongtaiall or fansnum and fansnumall, is stored
         * independently; no code here keeps one consistent with the other.
         */
        private int dongtai;
        private int dongtaiall;
        private int fansnum;
        private int fansnumall;
        private int guanzhu;
        private int guanzhuState;
        /**
         * An int id defaults to 0 when never assigned, so 0 cannot be told apart from a missing
         * id.
         */
        private int id;
        private String mysign;
        private String nick;
        private int onlinestatus;
        private String pic;
        private int roomrole;
        private int sex;
        private int shipinstate;
        private int shipinzb;
        private int states;
        private int status;
        private int tengxuncode;
        private int usercode;
        private String xingxiang;
        private int yinpinzb;
        /**
         * Held alongside the single xingxiang string with no link between them; setting one leaves
         * the other unchanged.
         */
        private List<String> xingxiangList;

        /**
         * kickOut and isjinyan are carried as raw ints; this class gives their values no meaning
         * and applies no range check.
         */
        private int kickOut;
        private int isjinyan;

        public int getKickOut() {
            return kickOut;
        }

        public void setKickOut(int kickOut) {
            this.kickOut = kickOut;
        }

        public int getIsjinyan() {
            return isjinyan;
        }

        public void setIsjinyan(int isjinyan) {
            this.isjinyan = isjinyan;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getDongtai() {
            return dongtai;
        }

        public void setDongtai(int dongtai) {
            this.dongtai = dongtai;
        }

        public int getDongtaiall() {
            return dongtaiall;
        }

        public void setDongtaiall(int dongtaiall) {
            this.dongtaiall = dongtaiall;
        }

        public int getFansnum() {
            return fansnum;
        }

        public void setFansnum(int fansnum) {
            this.fansnum = fansnum;
        }

        public int getFansnumall() {
            return fansnumall;
        }

        public void setFansnumall(int fansnumall) {
            this.fansnumall = fansnumall;
        }

        public int getGuanzhu() {
            return guanzhu;
        }

        public void setGuanzhu(int guanzhu) {
            this.guanzhu = guanzhu;
        }

        public int getGuanzhuState() {
            return guanzhuState;
        }

        public void setGuanzhuState(int guanzhuState) {
            this.guanzhuState = guanzhuState;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMysign() {
            return mysign;
        }

        public void setMysign(String mysign) {
            this.mysign = mysign;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public int getOnlinestatus() {
            return onlinestatus;
        }

        public void setOnlinestatus(int onlinestatus) {
            this.onlinestatus = onlinestatus;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getRoomrole() {
            return roomrole;
        }

        public void setRoomrole(int roomrole) {
            this.roomrole = roomrole;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getShipinstate() {
            return shipinstate;
        }

        public void setShipinstate(int shipinstate) {
            this.shipinstate = shipinstate;
        }

        public int getShipinzb() {
            return shipinzb;
        }

        public void setShipinzb(int shipinzb) {
            this.shipinzb = shipinzb;
        }

        public int getStates() {
            return states;
        }

        public void setStates(int states) {
            this.states = states;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getTengxuncode() {
            return tengxuncode;
        }

        public void setTengxuncode(int tengxuncode) {
            this.tengxuncode = tengxuncode;
        }

        public int getUsercode() {
            return usercode;
        }

        public void setUsercode(int usercode) {
            this.usercode = usercode;
        }

        public String getXingxiang() {
            return xingxiang;
        }

        public void setXingxiang(String xingxiang) {
            this.xingxiang = xingxiang;
        }

        public int getYinpinzb() {
            return yinpinzb;
        }

        public void setYinpinzb(int yinpinzb) {
            this.yinpinzb = yinpinzb;
        }

        /**
         * Returns the stored list reference itself, so edits a caller makes through it show up in
         * this bean.
         */
        public List<String> getXingxiangList() {
            return xingxiangList;
        }

        /**
         * Stores the caller's list reference, not a copy; null is accepted and later returned
         * as-is.
         */
        public void setXingxiangList(List<String> xingxiangList) {
            this.xingxiangList = xingxiangList;
        }
    }
}
