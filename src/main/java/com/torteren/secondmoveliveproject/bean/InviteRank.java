/*
 * Holds boxed code, count and error values around a list of DataBean rows, each pairing a money
 * string and a user id with a nested AppUserBean profile. Data moves only through plain getters
 * and setters that store and return references unchanged; nothing here sorts the rows, checks them
 * against count, or links userId to the profile's id. Every field with a numeric type is a wrapper
 * such as Integer or Double, so an unset value reads null rather than 0, and unboxing it into a
 * primitive throws NullPointerException.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/******************
 *描述：邀请排名
 ******************/
public class InviteRank {

    /**
     * Boxed Integer, unlike the int code of IMGifsListDataBean: it is null until set, so int c =
     * bean.getCode() throws NullPointerException when it was never filled; use a null check or
     * Objects.equals instead.
     */
    private Integer code;
    /**
     * count is stored independently of data; nothing keeps it equal to data.size(), so a count of
     * 20 can sit beside a list of 10 items or a null list.
     */
    private Integer count;
    private Integer error;
    /**
     * null until setData runs; the getter returns this same list object, so callers must check for
     * null, and any change made through it shows here.
     */
    private List<DataBean> data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getError() {
        // error is also a boxed Integer that reads null when unset; checking getError() == 0
        // unboxes it and then throws NullPointerException.
        return error;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Has no rank or position field of its own, so any ordering comes from the row's place in the
     * list or from comparing money values.
     */
    public static class DataBean {

        private AppUserBean appUser;
        /**
         * money is text, so ranking by it needs parsing: compared as strings, "9" sorts after
         * "10", while Double.parseDouble gives 9.0, below 10.0; a null or non-numeric value makes
         * parseDouble throw.
         */
        private String money;
        /**
         * userId is a separate Integer from appUser.id, and nothing here ties them together;
         * compare them with equals, since == on two boxed values such as 200 and 200 can be false
         * outside the cached range of -128 to 127.
         */
        private Integer userId;

        /**
         * Returns the nested profile as stored, possibly null, so a chained call such as
         * getAppUser().getNick() needs a null check on the first step.
         */
        public AppUserBean getAppUser() {
            return appUser;
        }

        public void setAppUser(AppUserBean appUser) {
            this.appUser = appUser;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public Integer getUserId() {
            return userId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        /**
         * Flat profile of wrapper-typed and String fields, each with one getter and one setter;
         * all start null, so any read that feeds arithmetic or a numeric comparison needs a null
         * check first.
         */
        public static class AppUserBean {

            private String loginname;
            private String code;
            private String pic;
            /**
             * diamonds is a Double here but a String in IMGifsListDataBean.DataBean, so moving it
             * between them needs Double.parseDouble one way and String.valueOf the other;
             * String.valueOf on a null Double yields the text "null".
             */
            private Double diamonds;
            private Integer freetime;
            private Integer iswanshan;
            private Integer yinpinzb;
            private Integer shipinzb;
            private Integer videoStatus;
            private Integer states;
            private Integer tengxuncode;
            /**
             * chongzhimoney is a Double, and binary floating point holds most decimal fractions
             * inexactly: 0.1 + 0.2 gives 0.30000000000000004, so sums may need rounding before
             * display or comparison.
             */
            private Double chongzhimoney;
            private Integer messagenum;
            private Integer guanzhu;
            private Integer fansnum;
            private String createtime;
            private Integer roomcollectnum;
            private Integer giftfunction;
            private Integer houseAuthStatus;
            private Integer carAuthStatus;
            private Integer userlevel;
            /**
             * messagePrice, voicePrice and videoPrice are Strings while diamonds and chongzhimoney
             * are Doubles, so comparing a price with either Double needs parsing first, as in
             * Double.parseDouble("5") giving 5.0.
             */
            private String messagePrice;
            private Integer onlinestatus;
            private String area;
            private Integer experience;
            private Integer shiid;
            private Integer teenagers;
            /**
             * jinbi is a String here, as in IMGifsListDataBean.DataBean, so values copy across
             * directly, but arithmetic on it still needs parsing.
             */
            private String jinbi;
            private Integer nearfunction;
            private String nick;
            private Integer id;
            private Integer voiceAuthStatus;
            private Integer usercode;
            /**
             * endonlinetime, createtime and birthday are raw text; nothing here parses them or
             * checks a format, so any date logic must parse them and handle null.
             */
            private String endonlinetime;
            private Integer shipinstate;
            /**
             * lat and lon are stored as text rather than numbers, so any numeric use must parse
             * both and cope with null or empty values, since Double.parseDouble("") throws
             * NumberFormatException.
             */
            private String lat;
            private Integer messagealert;
            /**
             * isguizu and the other status-like Integers have no defined range here; the setters
             * accept any value or null, and callers decide what each number means.
             */
            private Integer isguizu;
            private Integer eduAuthStatus;
            private String lon;
            private Integer sex;
            private Integer realNameAuthStatus;
            private String invitationcode;
            private Integer mobileAuthStatus;
            private Integer dongtai;
            private Integer voiceStatus;
            private Integer realAuthStatus;
            private String voicePrice;
            private Integer jobAuthStatus;
            private Integer dongtaiall;
            private Integer charmvalue;
            private Integer fansnumall;
            private Integer lianxuqiandao;
            private Double mi;
            private Integer familyPunchIn;
            private String birthday;
            private Integer status;
            private String videoPrice;

            /**
             * Accessors appear in a different order from the field declarations; each getter and
             * setter is tied by name to its own field, so their order carries no meaning.
             */
            public Integer getLianxuqiandao() {
                return lianxuqiandao;
            }

            public void setLianxuqiandao(Integer lianxuqiandao) {
                this.lianxuqiandao = lianxuqiandao;
            }

            public Double getMi() {
                return mi;
            }

            public void setMi(Double mi) {
                this.mi = mi;
            }

            public Integer getFamilyPunchIn() {
                return familyPunchIn;
            }

            public void setFamilyPunchIn(Integer familyPunchIn) {
                this.familyPunchIn = familyPunchIn;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public Integer getStatus() {
                return status;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }

            public String getVideoPrice() {
                return videoPrice;
            }

            public void setVideoPrice(String videoPrice) {
                this.videoPrice = videoPrice;
            }

            public String getLoginname() {
                return loginname;
            }

            public void setLoginname(String loginname) {
                this.loginname = loginname;
            }

            /**
             * This code is a String, unlike the Integer code of InviteRank itself, so the two
             * cannot be compared without converting one side.
             */
            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public Double getDiamonds() {
                return diamonds;
            }

            public void setDiamonds(Double diamonds) {
                this.diamonds = diamonds;
            }

            public Integer getFreetime() {
                return freetime;
            }

            public void setFreetime(Integer freetime) {
                this.freetime = freetime;
            }

            public Integer getIswanshan() {
                return iswanshan;
            }

            public void setIswanshan(Integer iswanshan) {
                this.iswanshan = iswanshan;
            }

            public Integer getYinpinzb() {
                return yinpinzb;
            }

            public void setYinpinzb(Integer yinpinzb) {
                this.yinpinzb = yinpinzb;
            }

            public Integer getShipinzb() {
                return shipinzb;
            }

            public void setShipinzb(Integer shipinzb) {
                this.shipinzb = shipinzb;
            }

            public Integer getVideoStatus() {
                return videoStatus;
            }

            public void setVideoStatus(Integer videoStatus) {
                this.videoStatus = videoStatus;
            }

            public Integer getStates() {
                return states;
            }

            public void setStates(Integer states) {
                this.states = states;
            }

            public Integer getTengxuncode() {
                return tengxuncode;
            }

            public void setTengxuncode(Integer tengxuncode) {
                this.tengxuncode = tengxuncode;
            }

            public Double getChongzhimoney() {
                return chongzhimoney;
            }

            public void setChongzhimoney(Double chongzhimoney) {
                this.chongzhimoney = chongzhimoney;
            }

            public Integer getMessagenum() {
                return messagenum;
            }

            public void setMessagenum(Integer messagenum) {
                this.messagenum = messagenum;
            }

            public Integer getGuanzhu() {
                return guanzhu;
            }

            public void setGuanzhu(Integer guanzhu) {
                this.guanzhu = guanzhu;
            }

            public Integer getFansnum() {
                return fansnum;
            }

            public void setFansnum(Integer fansnum) {
                this.fansnum = fansnum;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public Integer getRoomcollectnum() {
                return roomcollectnum;
            }

            public void setRoomcollectnum(Integer roomcollectnum) {
                this.roomcollectnum = roomcollectnum;
            }

            public Integer getGiftfunction() {
                return giftfunction;
            }

            public void setGiftfunction(Integer giftfunction) {
                this.giftfunction = giftfunction;
            }

            public Integer getHouseAuthStatus() {
                return houseAuthStatus;
            }

            public void setHouseAuthStatus(Integer houseAuthStatus) {
                this.houseAuthStatus = houseAuthStatus;
            }

            public Integer getCarAuthStatus() {
                return carAuthStatus;
            }

            public void setCarAuthStatus(Integer carAuthStatus) {
                this.carAuthStatus = carAuthStatus;
            }

            /**
             * userlevel and experience are independent Integers; nothing here computes one from
             * the other, so updating one leaves the other as it was.
             */
            public Integer getUserlevel() {
                return userlevel;
            }

            public void setUserlevel(Integer userlevel) {
                this.userlevel = userlevel;
            }

            public String getMessagePrice() {
                return messagePrice;
            }

            public void setMessagePrice(String messagePrice) {
                this.messagePrice = messagePrice;
            }

            public Integer getOnlinestatus() {
                return onlinestatus;
            }

            public void setOnlinestatus(Integer onlinestatus) {
                this.onlinestatus = onlinestatus;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public Integer getExperience() {
                return experience;
            }

            public void setExperience(Integer experience) {
                this.experience = experience;
            }

            public Integer getShiid() {
                return shiid;
            }

            public void setShiid(Integer shiid) {
                this.shiid = shiid;
            }

            public Integer getTeenagers() {
                return teenagers;
            }

            public void setTeenagers(Integer teenagers) {
                this.teenagers = teenagers;
            }

            public String getJinbi() {
                return jinbi;
            }

            public void setJinbi(String jinbi) {
                this.jinbi = jinbi;
            }

            public Integer getNearfunction() {
                return nearfunction;
            }

            public void setNearfunction(Integer nearfunction) {
                this.nearfunction = nearfunction;
            }

            public String getNick() {
                return nick;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            /**
             * Returns the Integer itself, so a caller writing getId() == 5 unboxes it and throws
             * NullPointerException when id was never set.
             */
            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Integer getVoiceAuthStatus() {
                return voiceAuthStatus;
            }

            public void setVoiceAuthStatus(Integer voiceAuthStatus) {
                this.voiceAuthStatus = voiceAuthStatus;
            }

            public Integer getUsercode() {
                return usercode;
            }

            /**
             * usercode is an Integer while invitationcode and code are Strings; no field here is
             * derived from another, so each must be set on its own.
             */
            public void setUsercode(Integer usercode) {
                this.usercode = usercode;
            }

            public String getEndonlinetime() {
                return endonlinetime;
            }

            public void setEndonlinetime(String endonlinetime) {
                this.endonlinetime = endonlinetime;
            }

            public Integer getShipinstate() {
                return shipinstate;
            }

            public void setShipinstate(Integer shipinstate) {
                this.shipinstate = shipinstate;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public Integer getMessagealert() {
                return messagealert;
            }

            public void setMessagealert(Integer messagealert) {
                this.messagealert = messagealert;
            }

            public Integer getIsguizu() {
                return isguizu;
            }

            public void setIsguizu(Integer isguizu) {
                this.isguizu = isguizu;
            }

            public Integer getEduAuthStatus() {
                return eduAuthStatus;
            }

            public void setEduAuthStatus(Integer eduAuthStatus) {
                this.eduAuthStatus = eduAuthStatus;
            }

            public String getLon() {
                return lon;
            }

            public void setLon(String lon) {
                this.lon = lon;
            }

            public Integer getSex() {
                return sex;
            }

            public void setSex(Integer sex) {
                this.sex = sex;
            }

            public Integer getRealNameAuthStatus() {
                return realNameAuthStatus;
            }

            public void setRealNameAuthStatus(Integer realNameAuthStatus) {
                this.realNameAuthStatus = realNameAuthStatus;
            }

            public String getInvitationcode() {
                return invitationcode;
            }

            public void setInvitationcode(String invitationcode) {
                this.invitationcode = invitationcode;
            }

            public Integer getMobileAuthStatus() {
                return mobileAuthStatus;
            }

            public void setMobileAuthStatus(Integer mobileAuthStatus) {
                this.mobileAuthStatus = mobileAuthStatus;
            }

            public Integer getDongtai() {
                return dongtai;
            }

            public void setDongtai(Integer dongtai) {
                this.dongtai = dongtai;
            }

            public Integer getVoiceStatus() {
                return voiceStatus;
            }

            public void setVoiceStatus(Integer voiceStatus) {
                this.voiceStatus = voiceStatus;
            }

            public Integer getRealAuthStatus() {
                return realAuthStatus;
            }

            public void setRealAuthStatus(Integer realAuthStatus) {
                this.realAuthStatus = realAuthStatus;
            }

            public String getVoicePrice() {
                return voicePrice;
            }

            public void setVoicePrice(String voicePrice) {
                this.voicePrice = voicePrice;
            }

            public Integer getJobAuthStatus() {
                return jobAuthStatus;
            }

            public void setJobAuthStatus(Integer jobAuthStatus) {
                this.jobAuthStatus = jobAuthStatus;
            }

            public Integer getDongtaiall() {
                return dongtaiall;
            }

            public void setDongtaiall(Integer dongtaiall) {
                this.dongtaiall = dongtaiall;
            }

            public Integer getCharmvalue() {
                return charmvalue;
            }

            public void setCharmvalue(Integer charmvalue) {
                this.charmvalue = charmvalue;
            }

            public Integer getFansnumall() {
                return fansnumall;
            }

            /**
             * Like every setter here, it accepts null, which returns the field to its unset state;
             * nothing restores a default.
             */
            public void setFansnumall(Integer fansnumall) {
                this.fansnumall = fansnumall;
            }
        }
    }
}
