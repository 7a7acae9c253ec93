/*
 * Models a JSON response for Gson: a top-level code, count and error beside a data object, which
 * carries an explain text, one user record and a price list split into three tiers. Every class is
 * a plain holder of fields and accessors with no logic. Gson fills fields by their Java names,
 * except the three tier lists, whose JSON keys are the strings "1", "2" and "3". A key missing
 * from the JSON leaves its field null, and nothing here validates or links the parts, so callers
 * check each level before use.
 */
package com.torteren.secondmoveliveproject.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The top-level fields are boxed Integers, so a response without code, count or error yields null
 * rather than 0. Comparing with == against an int, or unboxing, then throws NullPointerException;
 * test for null first or use equals, e.g. Integer.valueOf(0).equals(getCode()).
 */
public class PriceSetting {

    /**
     * Integer here but String in UserBean; Gson reads each by its own declared type, so both can
     * be filled from a JSON number. A value outside int range, e.g. 2147483648, makes Gson fail
     * the whole parse.
     */
    private Integer code;
    /**
     * Taken as sent; it is not derived from, or checked against, the size of any list under data.
     */
    private Integer count;
    /**
     * Stays null when the response has no data key or data is JSON null, so getData() must be
     * checked before reaching user or priceList.
     */
    private DataBean data;
    /**
     * Kept apart from code; nothing here relates the two, so callers decide which one signals
     * failure.
     */
    private Integer error;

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

    /**
     * Returns the stored object itself, not a copy, so changes made through it are seen by every
     * holder of this PriceSetting.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Integer getError() {
        return error;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    /**
     * Static, so it is created on its own without an enclosing PriceSetting; Gson builds it while
     * parsing the data key and fills its three fields from keys with the same names.
     */
    public static class DataBean {

        /**
         * Plain text, null if absent; nothing in these classes reads or formats it.
         */
        private String explain;
        /**
         * A single object, not a list; a JSON array under this key makes Gson reject the whole
         * response, not just this field.
         */
        private UserBean user;
        /**
         * An object whose keys name the tiers, parsed into PriceListBean; null when the key is
         * absent.
         */
        private PriceListBean priceList;

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public PriceListBean getPriceList() {
            return priceList;
        }

        public void setPriceList(PriceListBean priceList) {
            this.priceList = priceList;
        }

        /**
         * Flat record of fifty-six fields, each an Integer, Double or String, so any key the
         * server omits reads back as null instead of a default such as 0.
         */
        public static class UserBean {

            private String area;
            private String birthday;
            /**
             * This and the other Integer fields ending in AuthStatus hold whatever number the
             * server sends; no constants or ranges are defined for them here, so what each value
             * means is decided by the code that reads it.
             */
            private Integer carAuthStatus;
            private Integer charmvalue;
            /**
             * Double, so a JSON integer such as 5 is stored as 5.0, and decimal values carry
             * binary rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004; round or use BigDecimal
             * before showing or summing.
             */
            private Double chongzhimoney;
            /**
             * String, unlike the Integer code of PriceSetting; a numeric JSON value still fills it
             * with its digits as text, so compare with equals, not as a number.
             */
            private String code;
            /**
             * Kept as the raw text the server sends, as are birthday and endonlinetime; no date
             * parsing happens here, so callers choose the format.
             */
            private String createtime;
            private Integer diamonds;
            private Integer dongtai;
            private Integer dongtaiall;
            private Integer eduAuthStatus;
            private String endonlinetime;
            private Integer experience;
            private Integer familyPunchIn;
            private Integer fansnum;
            private Integer fansnumall;
            private Integer freetime;
            private Integer giftfunction;
            private Integer guanzhu;
            private Integer houseAuthStatus;
            /**
             * A JSON value above 2147483647 or with a fraction such as 1.5 makes Gson throw while
             * parsing, which fails the whole response, not just this field.
             */
            private Integer id;
            private Integer isguizu;
            private Integer iswanshan;
            /**
             * String while the other counters here are Integer, so arithmetic needs an explicit
             * parse such as Integer.parseInt or new BigDecimal, both of which throw on null or
             * non-numeric text.
             */
            private String jinbi;
            private Integer jobAuthStatus;
            /**
             * Coordinates arrive as text, lat here and lon below; Double.parseDouble turns "30.5"
             * into 30.5 and throws on null or non-numeric text.
             */
            private String lat;
            private Integer lianxuqiandao;
            private String loginname;
            private String lon;
            /**
             * messagePrice, videoPrice and voicePrice are all String; a JSON number such as 10
             * still parses into the text "10", so compare prices only after converting, since "9"
             * sorts after "10" as text.
             */
            private String messagePrice;
            private Integer messagealert;
            private Integer messagenum;
            /**
             * Double like chongzhimoney, so an integer in the JSON reads back as, say, 3.0.
             */
            private Double mi;
            private Integer mobileAuthStatus;
            private Integer nearfunction;
            private String nick;
            private Integer onlinestatus;
            private String pic;
            private Integer realAuthStatus;
            private Integer realNameAuthStatus;
            private Integer roomcollectnum;
            private Integer sex;
            private Integer shipinstate;
            private Integer shipinzb;
            /**
             * states and status are separate fields, each filled from its own exactly spelled key;
             * Gson matches names case-sensitively, so renaming either without a SerializedName
             * annotation leaves it unfilled.
             */
            private Integer states;
            private Integer status;
            private Integer teenagers;
            private Integer tengxuncode;
            private Integer usercode;
            private Integer userlevel;
            private String videoPrice;
            private Integer videoStatus;
            private Integer voiceAuthStatus;
            private String voicePrice;
            private Integer voiceStatus;
            private Integer yinpinzb;

            /**
             * Accessors only read and write the field; Gson sets fields directly by reflection, so
             * logic added to a setter does not run during parsing.
             */
            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public Integer getCarAuthStatus() {
                return carAuthStatus;
            }

            public void setCarAuthStatus(Integer carAuthStatus) {
                this.carAuthStatus = carAuthStatus;
            }

            public Integer getCharmvalue() {
                return charmvalue;
            }

            public void setCharmvalue(Integer charmvalue) {
                this.charmvalue = charmvalue;
            }

            public Double getChongzhimoney() {
                return chongzhimoney;
            }

            public void setChongzhimoney(Double chongzhimoney) {
                this.chongzhimoney = chongzhimoney;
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

            public Integer getDiamonds() {
                return diamonds;
            }

            public void setDiamonds(Integer diamonds) {
                this.diamonds = diamonds;
            }

            public Integer getDongtai() {
                return dongtai;
            }

            public void setDongtai(Integer dongtai) {
                this.dongtai = dongtai;
            }

            public Integer getDongtaiall() {
                return dongtaiall;
            }

            public void setDongtaiall(Integer dongtaiall) {
                this.dongtaiall = dongtaiall;
            }

            public Integer getEduAuthStatus() {
                return eduAuthStatus;
            }

            public void setEduAuthStatus(Integer eduAuthStatus) {
                this.eduAuthStatus = eduAuthStatus;
            }

            public String getEndonlinetime() {
                return endonlinetime;
            }

            public void setEndonlinetime(String endonlinetime) {
                this.endonlinetime = endonlinetime;
            }

            public Integer getExperience() {
                return experience;
            }

            public void setExperience(Integer experience) {
                this.experience = experience;
            }

            public Integer getFamilyPunchIn() {
                return familyPunchIn;
            }

            public void setFamilyPunchIn(Integer familyPunchIn) {
                this.familyPunchIn = familyPunchIn;
            }

            public Integer getFansnum() {
                return fansnum;
            }

            public void setFansnum(Integer fansnum) {
                this.fansnum = fansnum;
            }

            public Integer getFansnumall() {
                return fansnumall;
            }

            public void setFansnumall(Integer fansnumall) {
                this.fansnumall = fansnumall;
            }

            public Integer getFreetime() {
                return freetime;
            }

            public void setFreetime(Integer freetime) {
                this.freetime = freetime;
            }

            public Integer getGiftfunction() {
                return giftfunction;
            }

            public void setGiftfunction(Integer giftfunction) {
                this.giftfunction = giftfunction;
            }

            public Integer getGuanzhu() {
                return guanzhu;
            }

            public void setGuanzhu(Integer guanzhu) {
                this.guanzhu = guanzhu;
            }

            public Integer getHouseAuthStatus() {
                return houseAuthStatus;
            }

            public void setHouseAuthStatus(Integer houseAuthStatus) {
                this.houseAuthStatus = houseAuthStatus;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Integer getIsguizu() {
                return isguizu;
            }

            public void setIsguizu(Integer isguizu) {
                this.isguizu = isguizu;
            }

            public Integer getIswanshan() {
                return iswanshan;
            }

            public void setIswanshan(Integer iswanshan) {
                this.iswanshan = iswanshan;
            }

            public String getJinbi() {
                return jinbi;
            }

            public void setJinbi(String jinbi) {
                this.jinbi = jinbi;
            }

            public Integer getJobAuthStatus() {
                return jobAuthStatus;
            }

            public void setJobAuthStatus(Integer jobAuthStatus) {
                this.jobAuthStatus = jobAuthStatus;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public Integer getLianxuqiandao() {
                return lianxuqiandao;
            }

            public void setLianxuqiandao(Integer lianxuqiandao) {
                this.lianxuqiandao = lianxuqiandao;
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

            public String getMessagePrice() {
                return messagePrice;
            }

            public void setMessagePrice(String messagePrice) {
                this.messagePrice = messagePrice;
            }

            public Integer getMessagealert() {
                return messagealert;
            }

            public void setMessagealert(Integer messagealert) {
                this.messagealert = messagealert;
            }

            public Integer getMessagenum() {
                return messagenum;
            }

            public void setMessagenum(Integer messagenum) {
                this.messagenum = messagenum;
            }

            public Double getMi() {
                return mi;
            }

            public void setMi(Double mi) {
                this.mi = mi;
            }

            public Integer getMobileAuthStatus() {
                return mobileAuthStatus;
            }

            public void setMobileAuthStatus(Integer mobileAuthStatus) {
                this.mobileAuthStatus = mobileAuthStatus;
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

            public Integer getOnlinestatus() {
                return onlinestatus;
            }

            public void setOnlinestatus(Integer onlinestatus) {
                this.onlinestatus = onlinestatus;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public Integer getRealAuthStatus() {
                return realAuthStatus;
            }

            public void setRealAuthStatus(Integer realAuthStatus) {
                this.realAuthStatus = realAuthStatus;
            }

            public Integer getRealNameAuthStatus() {
                return realNameAuthStatus;
            }

            public void setRealNameAuthStatus(Integer realNameAuthStatus) {
                this.realNameAuthStatus = realNameAuthStatus;
            }

            public Integer getRoomcollectnum() {
                return roomcollectnum;
            }

            public void setRoomcollectnum(Integer roomcollectnum) {
                this.roomcollectnum = roomcollectnum;
            }

            public Integer getSex() {
                return sex;
            }

            public void setSex(Integer sex) {
                this.sex = sex;
            }

            public Integer getShipinstate() {
                return shipinstate;
            }

            public void setShipinstate(Integer shipinstate) {
                this.shipinstate = shipinstate;
            }

            public Integer getShipinzb() {
                return shipinzb;
            }

            public void setShipinzb(Integer shipinzb) {
                this.shipinzb = shipinzb;
            }

            public Integer getStates() {
                return states;
            }

            public void setStates(Integer states) {
                this.states = states;
            }

            public Integer getStatus() {
                return status;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }

            public Integer getTeenagers() {
                return teenagers;
            }

            public void setTeenagers(Integer teenagers) {
                this.teenagers = teenagers;
            }

            public Integer getTengxuncode() {
                return tengxuncode;
            }

            public void setTengxuncode(Integer tengxuncode) {
                this.tengxuncode = tengxuncode;
            }

            public Integer getUsercode() {
                return usercode;
            }

            public void setUsercode(Integer usercode) {
                this.usercode = usercode;
            }

            public Integer getUserlevel() {
                return userlevel;
            }

            public void setUserlevel(Integer userlevel) {
                this.userlevel = userlevel;
            }

            public String getVideoPrice() {
                return videoPrice;
            }

            public void setVideoPrice(String videoPrice) {
                this.videoPrice = videoPrice;
            }

            public Integer getVideoStatus() {
                return videoStatus;
            }

            public void setVideoStatus(Integer videoStatus) {
                this.videoStatus = videoStatus;
            }

            public Integer getVoiceAuthStatus() {
                return voiceAuthStatus;
            }

            public void setVoiceAuthStatus(Integer voiceAuthStatus) {
                this.voiceAuthStatus = voiceAuthStatus;
            }

            /**
             * Returns the raw text or null when the key was missing; a null check has to come
             * before any numeric parse.
             */
            public String getVoicePrice() {
                return voicePrice;
            }

            public void setVoicePrice(String voicePrice) {
                this.voicePrice = voicePrice;
            }

            public Integer getVoiceStatus() {
                return voiceStatus;
            }

            public void setVoiceStatus(Integer voiceStatus) {
                this.voiceStatus = voiceStatus;
            }

            public Integer getYinpinzb() {
                return yinpinzb;
            }

            public void setYinpinzb(Integer yinpinzb) {
                this.yinpinzb = yinpinzb;
            }
        }

        /**
         * Maps a JSON object keyed by "1", "2" and "3" onto three lists; other keys are ignored by
         * Gson, a missing key leaves its list null, and an empty array gives an empty list.
         */
        public static class PriceListBean {
            /**
             * The annotation ties the JSON key "1" to tierOne, so the Java name can change freely
             * but the string must match the response key exactly.
             */
            @SerializedName("1")
            private List<PriceTierOneBean> tierOne;
            @SerializedName("2")
            private List<PriceTierTwoBean> tierTwo;
            @SerializedName("3")
            private List<PriceTierThreeBean> tierThree;

            /**
             * Returns the list Gson built, not a copy, so sorting or removing through it changes
             * this bean.
             */
            public List<PriceTierOneBean> getTierOne() {
                return tierOne;
            }

            public void setTierOne(List<PriceTierOneBean> tierOne) {
                this.tierOne = tierOne;
            }

            public List<PriceTierTwoBean> getTierTwo() {
                return tierTwo;
            }

            public void setTierTwo(List<PriceTierTwoBean> tierTwo) {
                this.tierTwo = tierTwo;
            }

            public List<PriceTierThreeBean> getTierThree() {
                return tierThree;
            }

            public void setTierThree(List<PriceTierThreeBean> tierThree) {
                this.tierThree = tierThree;
            }

            /**
             * Same six fields as the other two tier classes, but a separate type, so a list of one
             * tier cannot be assigned to another tier's field and code treating all three alike
             * has to repeat itself per type.
             */
            public static class PriceTierOneBean {

                /**
                 * Integer and null when absent; compare via equals or check for null before
                 * unboxing.
                 */
                private Integer charmLevel;
                private Integer id;
                private String name;
                /**
                 * Text, not a number: sorting entries by getPrice() directly puts "100" before
                 * "20", so parse to a number before ordering.
                 */
                private String price;
                private String surfaceName;
                /**
                 * Filled as sent with no values defined here; Gson's int reader also accepts a
                 * quoted numeric string such as "2".
                 */
                private Integer type;

                public Integer getCharmLevel() {
                    return charmLevel;
                }

                public void setCharmLevel(Integer charmLevel) {
                    this.charmLevel = charmLevel;
                }

                public Integer getId() {
                    return id;
                }

                public void setId(Integer id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getSurfaceName() {
                    return surfaceName;
                }

                public void setSurfaceName(String surfaceName) {
                    this.surfaceName = surfaceName;
                }

                public Integer getType() {
                    return type;
                }

                public void setType(Integer type) {
                    this.type = type;
                }
            }

            /**
             * Filled from the JSON key "2"; identical in shape to PriceTierOneBean, so a field
             * added to one tier must be added to the others if all tiers should carry it.
             */
            public static class PriceTierTwoBean {

                private Integer charmLevel;
                private Integer id;
                private String name;
                private String price;
                private String surfaceName;
                private Integer type;

                public Integer getCharmLevel() {
                    return charmLevel;
                }

                public void setCharmLevel(Integer charmLevel) {
                    this.charmLevel = charmLevel;
                }

                public Integer getId() {
                    return id;
                }

                public void setId(Integer id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getSurfaceName() {
                    return surfaceName;
                }

                public void setSurfaceName(String surfaceName) {
                    this.surfaceName = surfaceName;
                }

                public Integer getType() {
                    return type;
                }

                public void setType(Integer type) {
                    this.type = type;
                }
            }

            /**
             * Filled from the key "3"; its price is text like the other tiers, which callers
             * convert themselves.
             */
            public static class PriceTierThreeBean {

                private Integer charmLevel;
                private Integer id;
                private String name;
                private String price;
                private String surfaceName;
                private Integer type;

                public Integer getCharmLevel() {
                    return charmLevel;
                }

                public void setCharmLevel(Integer charmLevel) {
                    this.charmLevel = charmLevel;
                }

                public Integer getId() {
                    return id;
                }

                public void setId(Integer id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getSurfaceName() {
                    return surfaceName;
                }

                public void setSurfaceName(String surfaceName) {
                    this.surfaceName = surfaceName;
                }

                public Integer getType() {
                    return type;
                }

                /**
                 * Changes only this entry; the tierThree list holds this same object, so the new
                 * value shows through the list too.
                 */
                public void setType(Integer type) {
                    this.type = type;
                }
            }
        }
    }
}
