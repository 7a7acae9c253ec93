/*
 * Holds a paged visitor list: the top-level object carries count, msg, error and page beside a
 * DataBean, which holds an isvip flag and a list of ListBean entries; each entry can point to one
 * UserBean, which can point to one VipMap. There is no logic beyond storing and returning fields,
 * so nothing checks or links values across levels. Readers walk data, list, user and vipMap, and
 * any step can be null since none of these references is set at construction. Several user fields,
 * such as the price fields, lat and lon, are String and need parsing for arithmetic.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * Top-level holder; count, error and page are Integer, so each reads null until set, and unboxing
 * one into an int without a null check throws NullPointerException.
 */
public class VisitorBean {

    /**
     * The only link to the entry list; null until setData is called, so callers must check it
     * before reaching getData().getList().
     */
    private DataBean data;
    /**
     * Stored independently of the list: nothing here ties it to data.list.size(), so the two can
     * differ and one cannot be assumed from the other.
     */
    private Integer count;
    private String msg;
    /**
     * Integer rather than int, so a missing value (null) is distinguishable from an explicit 0;
     * msg is a separate String with no link to this value.
     */
    private Integer error;
    /**
     * Plain Integer with no bounds check; any value, including null, negative or zero, is stored
     * as given.
     */
    private Integer page;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference without copying, so a DataBean shared between holders changes for
     * all of them when edited through either.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public Integer getCount() {
        return count;
    }

    /**
     * Accepts null, which puts the field back into its unset state.
     */
    public void setCount(Integer count) {
        this.count = count;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getError() {
        return error;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    /**
     * Static nested, so it can be created as new VisitorBean.DataBean() without an enclosing
     * VisitorBean instance; it carries no reference back to its holder.
     */
    public static class DataBean {

        /**
         * Primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
         * The field is spelled isvip while its accessors are getIsVip and setIsVip, so a mapper
         * that reads fields sees the key isvip and one that reads bean properties sees isVip.
         */
        private int isvip;
        /**
         * Null until setList is called; an empty list and a missing list are different states for
         * callers.
         */
        private List<ListBean> list;

        public int getIsVip() {
            return isvip;
        }

        public void setIsVip(int isvip) {
            this.isvip = isvip;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this DataBean.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the caller's list object, so later edits the caller makes to it are visible here;
         * passing null clears the list back to unset.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry of the list; static nested, so it needs no enclosing DataBean. Its id, gustid,
         * userid and gustsex are Integer and default to null.
         */
        public static class ListBean {

            /**
             * medal and gustMedal are two independent Strings; setting one never changes the
             * other.
             */
            private String medal;
            private String gustMedal;
            /**
             * int, so 0 is returned both for an explicit 0 and for a value that was never set.
             */
            private int isBeckoning;
            private String sign;
            /**
             * Kept apart from userid, gustid and user.id; no code here keeps any of them
             * consistent with the others.
             */
            private Integer id;
            private Integer gustid;
            /**
             * phone and gustphone are separate fields; neither is derived from the other or from
             * the nested user.
             */
            private String phone;
            private String gustname;
            private String gustphone;
            /**
             * gusttime is a String with no parsing or format check, so ordering entries by it is a
             * text comparison unless the caller parses it.
             */
            private String gusttime;
            private String gustpic;
            /**
             * nick and pic here are the entry's own copies; UserBean declares fields with the same
             * names, filled separately, so the two may disagree.
             */
            private String nick;
            private String pic;
            private Integer userid;
            /**
             * Integer, so it can be null; it is separate from user.sex and is not checked against
             * it.
             */
            private Integer gustsex;
            /**
             * Nested user record; null unless setUser was called, so any read of user fields needs
             * a null check on getUser() first.
             */
            private UserBean user;

            public String getMedal() {
                return medal;
            }

            public void setMedal(String medal) {
                this.medal = medal;
            }

            public String getGustMedal() {
                return gustMedal;
            }

            public void setGustMedal(String gustMedal) {
                this.gustMedal = gustMedal;
            }

            public int getIsBeckoning() {
                return isBeckoning;
            }

            public void setIsBeckoning(int isBeckoning) {
                this.isBeckoning = isBeckoning;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Integer getGustid() {
                return gustid;
            }

            public void setGustid(Integer gustid) {
                this.gustid = gustid;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getGustname() {
                return gustname;
            }

            public void setGustname(String gustname) {
                this.gustname = gustname;
            }

            public String getGustphone() {
                return gustphone;
            }

            public void setGustphone(String gustphone) {
                this.gustphone = gustphone;
            }

            public String getGusttime() {
                return gusttime;
            }

            public void setGusttime(String gusttime) {
                this.gusttime = gusttime;
            }

            public String getGustpic() {
                return gustpic;
            }

            public void setGustpic(String gustpic) {
                this.gustpic = gustpic;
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

            public Integer getUserid() {
                return userid;
            }

            public void setUserid(Integer userid) {
                this.userid = userid;
            }

            public Integer getGustsex() {
                return gustsex;
            }

            public void setGustsex(Integer gustsex) {
                this.gustsex = gustsex;
            }

            public UserBean getUser() {
                return user;
            }

            /**
             * Stores the reference as given; the same UserBean can be attached to several entries,
             * and an edit through one is then seen through all.
             */
            public void setUser(UserBean user) {
                this.user = user;
            }

            /**
             * User record nested in an entry; static, so it can be built on its own. Every field
             * typed as a number is Integer and may be null, and there is no validation, defaulting
             * or cross-field rule, so values such as age, sex or userlevel are taken exactly as
             * supplied.
             */
            public static class UserBean {

                /**
                 * Separate from ListBean.id, ListBean.userid and usercode; none of them is derived
                 * from another here.
                 */
                private Integer id;
                private Integer freetime;
                private Integer sex;
                private Integer nearfunction;
                /**
                 * String, while realAuthStatus, eduAuthStatus, jobAuthStatus, realNameAuthStatus,
                 * mobileAuthStatus, houseAuthStatus and carAuthStatus are Integer, so this one is
                 * compared with equals on text and the others by number.
                 */
                private String voiceAuthStatus;
                /**
                 * createtime and endonlinetime are Strings with no parsing, so ordering by them
                 * compares text unless the caller parses them.
                 */
                private String createtime;
                private Integer realAuthStatus;
                /**
                 * voicePrice, messagePrice and videoPrice are String; arithmetic on them needs a
                 * parse that handles null and text that is not a number.
                 */
                private String voicePrice;
                private Integer charmvalue;
                private Integer diamonds;
                private Integer guanzhu;
                private Integer experience;
                private String password;
                private String shengao;
                private Integer teenagers;
                private String area;
                /**
                 * status and states are two independent Integer fields; writing one leaves the
                 * other unchanged.
                 */
                private Integer status;
                private Integer eduAuthStatus;
                private String address;
                /**
                 * tizhongid (Integer) and tizhong (String) are stored separately, as are shengaoid
                 * and shengao, and nianshouruid and nianshouru; no code here keeps each pair
                 * consistent.
                 */
                private Integer tizhongid;
                private String messagePrice;
                private String videoPrice;
                private String nianshouru;
                private String tizhong;
                private Integer shengid;
                private String endonlinetime;
                /**
                 * lat is a String; lon, also a String, is declared further down after VipMap,
                 * which Java allows because field order in the class body does not affect access
                 * from methods.
                 */
                private String lat;
                private Integer jobAuthStatus;
                private Integer usercode;
                private String pic;
                private Integer messagenum;
                private Integer shipinstate;
                private Integer lianxuqiandao;
                private Integer userlevel;
                private Integer isguizu;
                private Integer messagealert;
                private Integer realNameAuthStatus;
                private Integer yinpinzb;
                private String zhiyename;
                private Integer age;
                private Integer iswanshan;
                /**
                 * birthday is a String and age a separate Integer; nothing here computes age from
                 * birthday, so the two can disagree.
                 */
                private String birthday;
                private Integer states;
                /**
                 * fansnum and fansnumall are separate values; nothing here computes one from the
                 * other, and the same holds for dongtai and dongtaiall.
                 */
                private Integer fansnum;
                private Integer giftfunction;
                private Integer mi;
                private Integer videoStatus;
                private Integer voiceStatus;
                private Integer shiid;
                private Integer fansnumall;
                private Integer familyPunchIn;
                private Integer zhiyecode;
                private Integer nianshouruid;
                private Integer roomcollectnum;
                private Integer mobileAuthStatus;
                private Integer dongtaiall;
                /**
                 * jinbi and chongzhimoney are String rather than numeric types, so sums or
                 * comparisons need the caller to parse them first.
                 */
                private String jinbi;
                private String loginname;
                private String nick;
                private String chongzhimoney;
                private Integer houseAuthStatus;
                /**
                 * Stored as given; no code here updates it from endonlinetime or any other field.
                 */
                private Integer onlinestatus;
                private Integer carAuthStatus;
                private Integer shengaoid;
                private Integer dongtai;
                private Integer tengxuncode;
                private Integer shipinzb;
                /**
                 * Null until setVipMap is called; its flag is a String, unlike the int isvip in
                 * DataBean, so the two are read in different ways.
                 */
                private VipMap vipMap;
                private String voiceSignature;
                /**
                 * String like voiceSignature, so numeric use requires a parse; the two are set
                 * independently.
                 */
                private String voiceSignatureSeconds;

                public VipMap getVipMap() {
                    return vipMap;
                }

                /**
                 * Accepts any VipMap, even one created from a different UserBean; the enclosing
                 * instance it was built with is not checked.
                 */
                public void setVipMap(VipMap vipMap) {
                    this.vipMap = vipMap;
                }

                public String getVoiceSignature() {
                    return voiceSignature;
                }

                public void setVoiceSignature(String voiceSignature) {
                    this.voiceSignature = voiceSignature;
                }

                public String getVoiceSignatureSeconds() {
                    return voiceSignatureSeconds;
                }

                public void setVoiceSignatureSeconds(String voiceSignatureSeconds) {
                    this.voiceSignatureSeconds = voiceSignatureSeconds;
                }

                /**
                 * Non-static inner class: each instance holds a reference to the UserBean that
                 * created it, so outside code must write userBean.new VipMap() instead of new
                 * VipMap(). Both fields are String, so the isVip check is a text comparison.
                 */
                public class VipMap{
                    private String isVip;
                    private String vipEndDate;

                    /**
                     * Same accessor name as DataBean.getIsVip but returns a String, not an int, so
                     * the two cannot be compared directly.
                     */
                    public String getIsVip() {
                        return isVip;
                    }

                    public void setIsVip(String isVip) {
                        this.isVip = isVip;
                    }

                    /**
                     * The end date is returned as stored text, with no parsing or format check.
                     */
                    public String getVipEndDate() {
                        return vipEndDate;
                    }

                    public void setVipEndDate(String vipEndDate) {
                        this.vipEndDate = vipEndDate;
                    }
                }

                /**
                 * code is a String declared below VipMap; it is a separate field from the Integer
                 * usercode and tengxuncode.
                 */
                private String code;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                /**
                 * Reads lon, which is declared just below this method; moving that declaration
                 * would not change what this returns.
                 */
                public String getLon() {
                    return lon;
                }

                public void setLon(String lon) {
                    this.lon = lon;
                }

                private String lon;

                public Integer getShipinzb() {
                    return shipinzb;
                }

                public void setShipinzb(Integer shipinzb) {
                    this.shipinzb = shipinzb;
                }

                public Integer getTengxuncode() {
                    return tengxuncode;
                }

                public void setTengxuncode(Integer tengxuncode) {
                    this.tengxuncode = tengxuncode;
                }

                public Integer getId() {
                    return id;
                }

                public void setId(Integer id) {
                    this.id = id;
                }

                public Integer getDongtai() {
                    return dongtai;
                }

                public void setDongtai(Integer dongtai) {
                    this.dongtai = dongtai;
                }

                public Integer getFreetime() {
                    return freetime;
                }

                public void setFreetime(Integer freetime) {
                    this.freetime = freetime;
                }

                public Integer getSex() {
                    return sex;
                }

                public void setSex(Integer sex) {
                    this.sex = sex;
                }

                public Integer getNearfunction() {
                    return nearfunction;
                }

                public void setNearfunction(Integer nearfunction) {
                    this.nearfunction = nearfunction;
                }

                public String getVoiceAuthStatus() {
                    return voiceAuthStatus;
                }

                public void setVoiceAuthStatus(String voiceAuthStatus) {
                    this.voiceAuthStatus = voiceAuthStatus;
                }

                public String getCreatetime() {
                    return createtime;
                }

                public void setCreatetime(String createtime) {
                    this.createtime = createtime;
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

                public Integer getCharmvalue() {
                    return charmvalue;
                }

                public void setCharmvalue(Integer charmvalue) {
                    this.charmvalue = charmvalue;
                }

                public Integer getDiamonds() {
                    return diamonds;
                }

                public void setDiamonds(Integer diamonds) {
                    this.diamonds = diamonds;
                }

                public Integer getGuanzhu() {
                    return guanzhu;
                }

                public void setGuanzhu(Integer guanzhu) {
                    this.guanzhu = guanzhu;
                }

                public Integer getExperience() {
                    return experience;
                }

                public void setExperience(Integer experience) {
                    this.experience = experience;
                }

                public String getPassword() {
                    return password;
                }

                public void setPassword(String password) {
                    this.password = password;
                }

                public String getShengao() {
                    return shengao;
                }

                public void setShengao(String shengao) {
                    this.shengao = shengao;
                }

                public Integer getTeenagers() {
                    return teenagers;
                }

                public void setTeenagers(Integer teenagers) {
                    this.teenagers = teenagers;
                }

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public Integer getStatus() {
                    return status;
                }

                public void setStatus(Integer status) {
                    this.status = status;
                }

                public Integer getEduAuthStatus() {
                    return eduAuthStatus;
                }

                public void setEduAuthStatus(Integer eduAuthStatus) {
                    this.eduAuthStatus = eduAuthStatus;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public Integer getTizhongid() {
                    return tizhongid;
                }

                public void setTizhongid(Integer tizhongid) {
                    this.tizhongid = tizhongid;
                }

                public String getMessagePrice() {
                    return messagePrice;
                }

                public void setMessagePrice(String messagePrice) {
                    this.messagePrice = messagePrice;
                }

                public String getVideoPrice() {
                    return videoPrice;
                }

                public void setVideoPrice(String videoPrice) {
                    this.videoPrice = videoPrice;
                }

                public String getNianshouru() {
                    return nianshouru;
                }

                public void setNianshouru(String nianshouru) {
                    this.nianshouru = nianshouru;
                }

                public String getTizhong() {
                    return tizhong;
                }

                public void setTizhong(String tizhong) {
                    this.tizhong = tizhong;
                }

                public Integer getShengid() {
                    return shengid;
                }

                public void setShengid(Integer shengid) {
                    this.shengid = shengid;
                }

                public String getEndonlinetime() {
                    return endonlinetime;
                }

                public void setEndonlinetime(String endonlinetime) {
                    this.endonlinetime = endonlinetime;
                }

                public String getLat() {
                    return lat;
                }

                public void setLat(String lat) {
                    this.lat = lat;
                }

                public Integer getJobAuthStatus() {
                    return jobAuthStatus;
                }

                public void setJobAuthStatus(Integer jobAuthStatus) {
                    this.jobAuthStatus = jobAuthStatus;
                }

                public Integer getUsercode() {
                    return usercode;
                }

                public void setUsercode(Integer usercode) {
                    this.usercode = usercode;
                }

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public Integer getMessagenum() {
                    return messagenum;
                }

                public void setMessagenum(Integer messagenum) {
                    this.messagenum = messagenum;
                }

                public Integer getShipinstate() {
                    return shipinstate;
                }

                public void setShipinstate(Integer shipinstate) {
                    this.shipinstate = shipinstate;
                }

                public Integer getLianxuqiandao() {
                    return lianxuqiandao;
                }

                public void setLianxuqiandao(Integer lianxuqiandao) {
                    this.lianxuqiandao = lianxuqiandao;
                }

                public Integer getUserlevel() {
                    return userlevel;
                }

                public void setUserlevel(Integer userlevel) {
                    this.userlevel = userlevel;
                }

                public Integer getIsguizu() {
                    return isguizu;
                }

                public void setIsguizu(Integer isguizu) {
                    this.isguizu = isguizu;
                }

                public Integer getMessagealert() {
                    return messagealert;
                }

                public void setMessagealert(Integer messagealert) {
                    this.messagealert = messagealert;
                }

                public Integer getRealNameAuthStatus() {
                    return realNameAuthStatus;
                }

                public void setRealNameAuthStatus(Integer realNameAuthStatus) {
                    this.realNameAuthStatus = realNameAuthStatus;
                }

                public Integer getYinpinzb() {
                    return yinpinzb;
                }

                public void setYinpinzb(Integer yinpinzb) {
                    this.yinpinzb = yinpinzb;
                }

                public String getZhiyename() {
                    return zhiyename;
                }

                public void setZhiyename(String zhiyename) {
                    this.zhiyename = zhiyename;
                }

                public Integer getAge() {
                    return age;
                }

                public void setAge(Integer age) {
                    this.age = age;
                }

                public Integer getIswanshan() {
                    return iswanshan;
                }

                public void setIswanshan(Integer iswanshan) {
                    this.iswanshan = iswanshan;
                }

                public String getBirthday() {
                    return birthday;
                }

                public void setBirthday(String birthday) {
                    this.birthday = birthday;
                }

                public Integer getStates() {
                    return states;
                }

                public void setStates(Integer states) {
                    this.states = states;
                }

                public Integer getFansnum() {
                    return fansnum;
                }

                public void setFansnum(Integer fansnum) {
                    this.fansnum = fansnum;
                }

                public Integer getGiftfunction() {
                    return giftfunction;
                }

                public void setGiftfunction(Integer giftfunction) {
                    this.giftfunction = giftfunction;
                }

                public Integer getMi() {
                    return mi;
                }

                public void setMi(Integer mi) {
                    this.mi = mi;
                }

                public Integer getVideoStatus() {
                    return videoStatus;
                }

                public void setVideoStatus(Integer videoStatus) {
                    this.videoStatus = videoStatus;
                }

                /**
                 * videoStatus and voiceStatus are separate from shipinstate and the AuthStatus
                 * fields; none of these is derived from another here.
                 */
                public Integer getVoiceStatus() {
                    return voiceStatus;
                }

                public void setVoiceStatus(Integer voiceStatus) {
                    this.voiceStatus = voiceStatus;
                }

                public Integer getShiid() {
                    return shiid;
                }

                public void setShiid(Integer shiid) {
                    this.shiid = shiid;
                }

                public Integer getFansnumall() {
                    return fansnumall;
                }

                public void setFansnumall(Integer fansnumall) {
                    this.fansnumall = fansnumall;
                }

                public Integer getFamilyPunchIn() {
                    return familyPunchIn;
                }

                public void setFamilyPunchIn(Integer familyPunchIn) {
                    this.familyPunchIn = familyPunchIn;
                }

                public Integer getZhiyecode() {
                    return zhiyecode;
                }

                public void setZhiyecode(Integer zhiyecode) {
                    this.zhiyecode = zhiyecode;
                }

                public Integer getNianshouruid() {
                    return nianshouruid;
                }

                public void setNianshouruid(Integer nianshouruid) {
                    this.nianshouruid = nianshouruid;
                }

                public Integer getRoomcollectnum() {
                    return roomcollectnum;
                }

                public void setRoomcollectnum(Integer roomcollectnum) {
                    this.roomcollectnum = roomcollectnum;
                }

                public Integer getMobileAuthStatus() {
                    return mobileAuthStatus;
                }

                public void setMobileAuthStatus(Integer mobileAuthStatus) {
                    this.mobileAuthStatus = mobileAuthStatus;
                }

                public Integer getDongtaiall() {
                    return dongtaiall;
                }

                public void setDongtaiall(Integer dongtaiall) {
                    this.dongtaiall = dongtaiall;
                }

                public String getJinbi() {
                    return jinbi;
                }

                public void setJinbi(String jinbi) {
                    this.jinbi = jinbi;
                }

                public String getLoginname() {
                    return loginname;
                }

                public void setLoginname(String loginname) {
                    this.loginname = loginname;
                }

                public String getNick() {
                    return nick;
                }

                public void setNick(String nick) {
                    this.nick = nick;
                }

                public String getChongzhimoney() {
                    return chongzhimoney;
                }

                public void setChongzhimoney(String chongzhimoney) {
                    this.chongzhimoney = chongzhimoney;
                }

                public Integer getHouseAuthStatus() {
                    return houseAuthStatus;
                }

                public void setHouseAuthStatus(Integer houseAuthStatus) {
                    this.houseAuthStatus = houseAuthStatus;
                }

                public Integer getOnlinestatus() {
                    return onlinestatus;
                }

                public void setOnlinestatus(Integer onlinestatus) {
                    this.onlinestatus = onlinestatus;
                }

                public Integer getCarAuthStatus() {
                    return carAuthStatus;
                }

                public void setCarAuthStatus(Integer carAuthStatus) {
                    this.carAuthStatus = carAuthStatus;
                }

                public Integer getShengaoid() {
                    return shengaoid;
                }

                public void setShengaoid(Integer shengaoid) {
                    this.shengaoid = shengaoid;
                }
            }
        }
    }
}
