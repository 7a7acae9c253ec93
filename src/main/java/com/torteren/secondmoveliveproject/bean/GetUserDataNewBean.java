/*
 * Holds a server reply for a user's profile data. The wrapper has int code, count and error plus
 * one DataBean, and DataBean carries the profile fields and a nested SignatureDto. Accessors only
 * store and return values: int fields read 0 and reference fields read null until set. Neither
 * this wrapper nor its DataBean implements Serializable. Several names shared with
 * GetOtherUserDataBean use other types here, such as charmvalue and diamonds as ints.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * Not Serializable, like every class in this file. Objects of these types cannot be written with
 * Java serialization.
 */
public class GetUserDataNewBean {

    /**
     * code, count and error are plain ints with no range checks. A value that was never set reads
     * 0.
     */
    private int code;
    private int count;
    /**
     * Null until setData is called, so readers must check it before going into the profile.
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
     * A static nested class, so it needs no wrapper instance to exist. It has no UserSetting,
     * VipMap or type fields, so code written against GetOtherUserDataBean.DataBean cannot be
     * reused on it as is.
     */
    public static class DataBean {

        private String address;
        private String biaoqianid;
        private String biaoqianname;
        private String birthday;
        /**
         * An int here but a String in GetOtherUserDataBean.DataBean. Moving a value between the
         * two needs a conversion.
         */
        private int charmvalue;
        /**
         * A String code inside DataBean, separate from the wrapper's int code. getCode on each
         * class returns only its own field.
         */
        private String code;
        private String createtime;
        /**
         * diamonds and jinbi are ints with no range or sign checks, and they read 0 when never
         * set.
         */
        private int diamonds;
        private int dongtai;
        private int dongtaiall;
        private int fansnum;
        private int fansnumall;
        /**
         * giftfunction, messagealert, nearfunction and teenagers are plain ints. No allowed range
         * is enforced here, and an unset value reads 0.
         */
        private int giftfunction;
        private int guanzhu;
        private int id;
        private String invitationcode;
        private int isguizu;
        private int jinbi;
        private int lastroomtxcode;
        /**
         * lat and lon are text. Parsing them into numbers, for example with Double.parseDouble,
         * throws on null or non-numeric input.
         */
        private String lat;
        private String loginname;
        private String lon;
        private int messagealert;
        private String mysign;
        private int nearfunction;
        private String nianshouru;
        private String nick;
        private int onlinestatus;
        private String pic;
        private int roomcollectnum;
        private int sex;
        private String shengao;
        private int shipinstate;
        private int shipinzb;
        private int states;
        private int status;
        private int teenagers;
        private String tizhong;
        private int usercode;
        private String xingxiang;
        private int yinpinzb;
        private int zhiyecode;
        private String zhiyename;
        private String medal;
        /*勋章*/

        private String guizutime;

        private String headWear;//挂饰
        private int nobleid;//贵族ID
        private String toushi;/*动画*/
        /**
         * Stays null until set, so getSignatureDto().getVoiceUrl() needs a null check on the first
         * result.
         */
        private SignatureDto signatureDto;
        /**
         * Independent of xingxiang; setting either leaves the other unchanged.
         */
        private List<String> xingxiangList;


        /**
         * visitorCount is declared below its accessors. Java resolves fields regardless of
         * declaration order, so this placement changes nothing.
         */
        public String getVisitorCount() {
            return visitorCount;
        }

        public void setVisitorCount(String visitorCount) {
            this.visitorCount = visitorCount;
        }

        private String visitorCount;


        public SignatureDto getSignatureDto() {
            return signatureDto;
        }

        public void setSignatureDto(SignatureDto signatureDto) {
            this.signatureDto = signatureDto;
        }

        public String getToushi() {
            return toushi;
        }

        public void setToushi(String toushi) {
            this.toushi = toushi;
        }

        public String getMedal() {
            return medal;
        }

        public void setMedal(String medal) {
            this.medal = medal;
        }

        public String getGuizutime() {
            return guizutime;
        }

        public void setGuizutime(String guizutime) {
            this.guizutime = guizutime;
        }

        public int getNobleid() {
            return nobleid;
        }

        public void setNobleid(int nobleid) {
            this.nobleid = nobleid;
        }

        public String getHeadWear() {
            return headWear;
        }

        public void setHeadWear(String headWear) {
            this.headWear = headWear;
        }

        public int getIsguizu() {
            return isguizu;
        }

        public void setIsguizu(int isguizu) {
            this.isguizu = isguizu;
        }

        public String getBiaoqianname() {
            return biaoqianname;
        }

        public void setBiaoqianname(String biaoqianname) {
            this.biaoqianname = biaoqianname;
        }

        public String getNianshouru() {
            return nianshouru;
        }

        public void setNianshouru(String nianshouru) {
            this.nianshouru = nianshouru;
        }

        public String getShengao() {
            return shengao;
        }

        public void setShengao(String shengao) {
            this.shengao = shengao;
        }

        public String getTizhong() {
            return tizhong;
        }

        public void setTizhong(String tizhong) {
            this.tizhong = tizhong;
        }

        public String getZhiyename() {
            return zhiyename;
        }

        public void setZhiyename(String zhiyename) {
            this.zhiyename = zhiyename;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBiaoqianid() {
            return biaoqianid;
        }

        public void setBiaoqianid(String biaoqianid) {
            this.biaoqianid = biaoqianid;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public int getCharmvalue() {
            return charmvalue;
        }

        public void setCharmvalue(int charmvalue) {
            this.charmvalue = charmvalue;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getDiamonds() {
            return diamonds;
        }

        public void setDiamonds(int diamonds) {
            this.diamonds = diamonds;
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

        public int getGiftfunction() {
            return giftfunction;
        }

        public void setGiftfunction(int giftfunction) {
            this.giftfunction = giftfunction;
        }

        public int getGuanzhu() {
            return guanzhu;
        }

        public void setGuanzhu(int guanzhu) {
            this.guanzhu = guanzhu;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getInvitationcode() {
            return invitationcode;
        }

        public void setInvitationcode(String invitationcode) {
            this.invitationcode = invitationcode;
        }

        public int getJinbi() {
            return jinbi;
        }

        public void setJinbi(int jinbi) {
            this.jinbi = jinbi;
        }

        public int getLastroomtxcode() {
            return lastroomtxcode;
        }

        public void setLastroomtxcode(int lastroomtxcode) {
            this.lastroomtxcode = lastroomtxcode;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLoginname() {
            return loginname;
        }

        public void setLoginname(String loginname) {
            this.loginname = loginname;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public int getMessagealert() {
            return messagealert;
        }

        public void setMessagealert(int messagealert) {
            this.messagealert = messagealert;
        }

        public String getMysign() {
            return mysign;
        }

        public void setMysign(String mysign) {
            this.mysign = mysign;
        }

        public int getNearfunction() {
            return nearfunction;
        }

        public void setNearfunction(int nearfunction) {
            this.nearfunction = nearfunction;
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

        public int getRoomcollectnum() {
            return roomcollectnum;
        }

        public void setRoomcollectnum(int roomcollectnum) {
            this.roomcollectnum = roomcollectnum;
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

        public int getTeenagers() {
            return teenagers;
        }

        public void setTeenagers(int teenagers) {
            this.teenagers = teenagers;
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

        public int getZhiyecode() {
            return zhiyecode;
        }

        public void setZhiyecode(int zhiyecode) {
            this.zhiyecode = zhiyecode;
        }

        /**
         * Returns the stored list itself, not a copy, so caller changes to it show in this bean.
         * It may be null.
         */
        public List<String> getXingxiangList() {
            return xingxiangList;
        }
        /**
         * Stores the caller's list by reference, so later changes made through that reference are
         * visible here.
         */
        public void setXingxiangList(List<String> xingxiangList) {
            this.xingxiangList = xingxiangList;
        }

        /**
         * A non-static inner class that is not Serializable. It can only be created through a
         * DataBean, as in data.new SignatureDto(). Unlike the version in GetOtherUserDataBean it
         * has no status field.
         */
        public class  SignatureDto{

            public String getVoiceUrl() {
                return voiceUrl;
            }

            public void setVoiceUrl(String voiceUrl) {
                this.voiceUrl = voiceUrl;
            }

            public String getSeconds() {
                return seconds;
            }

            public void setSeconds(String seconds) {
                this.seconds = seconds;
            }

            /**
             * These fields are declared after their accessors, which Java allows. seconds is text,
             * so a caller needing a number must parse it and handle null.
             */
            private String voiceUrl;
            private String seconds;


        }

    }
}
