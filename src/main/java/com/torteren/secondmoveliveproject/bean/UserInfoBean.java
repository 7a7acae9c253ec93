/*
 * Models a user-info response: an outer envelope of nullable Integer code, count and error around
 * a DataBean holding one user's profile, plus nested SignatureDtoBean and UserAuthDtoListBean
 * records. Most DataBean fields are private with getters and setters, while those from bgbeizhu
 * onward are public and are read or written directly. DataBean and both nested records implement
 * Serializable, so they can go through Java serialization when every object they reference is
 * serializable too.
 */
package com.torteren.secondmoveliveproject.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserInfoBean {

    /**
     * Boxed Integer fields stay null when never set; unboxing one into an int, as in getCode() ==
     * 0, then throws NullPointerException.
     */
    private Integer code;
    private Integer count;
    /**
     * Null until set; a response without data leaves callers to check before dereferencing.
     */
    private DataBean data;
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

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean reference; nothing from the previous one is merged.
     */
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
     * Declares no serialVersionUID, so Java computes one from the class shape; adding, removing or
     * retyping fields changes it, and previously serialized instances then fail to read back.
     */
    public static class DataBean implements Serializable {

        /**
         * age, sex and id are primitive ints defaulting to 0, while most of their siblings are
         * boxed Integer and can be null.
         */
        private int age;
        private String address;
        private String birthday;
        private Integer charmvalue;
        /**
         * Stored as a boxed Double; a null survives until a caller unboxes it.
         */
        private Double chongzhimoney;

        /**
         * These accessors sit before their field's declaration; Java resolves fields regardless of
         * order, so moving them changes nothing.
         */
        public Integer getIslahei() {
            return islahei;
        }

        public void setIslahei(Integer islahei) {
            this.islahei = islahei;
        }

        private Integer islahei;

        private String createtime;
        private Integer dongtai;
        /**
         * type is a String, unlike the numeric status and states fields.
         */
        private String type;
        private Integer dongtaiall;
        private Integer experience;
        private Integer fansnum;
        private Integer fansnumall;
        private Integer freetime;
        private Integer giftNumber;
        private Integer guanzhu;
        private Integer guanzhuState;
        private int id;
        private Integer iswanshan;
        private Integer jindou; //晋豆

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Coordinates are kept as text; callers that need numbers must parse them and handle null
         * or malformed strings.
         */
        private String lat;
        private String lon;
        private String medal;
        private Integer moneyValue;
        private String mysign;
        private String nick;
        private Integer nobleid;
        private Integer onlinestatus;
        private String pic;
        private int sex;
        private String shengao;
        private Integer shipinstate;
        private Integer shipinzb;
        /**
         * Null unless the source supplies it; see SignatureDtoBean for its own nullable fields.
         */
        private SignatureDtoBean signatureDto;
        private Integer states;
        private Integer status;
        private Integer tengxuncode;
        private String tizhong;
        private String toushi;
        /**
         * Typed as ArrayList, so the setter accepts only an ArrayList and not any List.
         */
        private ArrayList<UserAuthDtoListBean> userAuthDtoList;
        private Integer userLevel;
        private Integer usercode;
        private Integer yinpinzb;



        /**
         * zhiyecode and zhiyename are held separately; setting the code does not update the name.
         */
        private Integer zhiyecode;
        private String zhiyename; //职业名称


        /**
         * biaoqianname, biaoqianid and biaoqianList are stored separately; nothing here derives
         * one from another.
         */
        private String biaoqianname;
        private String biaoqianid;
        private String xingxiang;
        private String nianshouru;
        private Integer visitorCount;
        private List<String> biaoqianList;

        public Integer getNotDongtaiState() {
            return notDongtaiState;
        }

        public void setNotDongtaiState(Integer notDongtaiState) {
            this.notDongtaiState = notDongtaiState;
        }

        private Integer notDongtaiState;

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<String> getBiaoqianList() {
            return biaoqianList;
        }

        public void setBiaoqianList(List<String> biaoqianList) {
            this.biaoqianList = biaoqianList;
        }

        public String getBiaoqianid() {
            return biaoqianid;
        }

        public void setBiaoqianid(String biaoqianid) {
            this.biaoqianid = biaoqianid;
        }

        public String getBiaoqianname() {
            return biaoqianname;
        }

        public void setBiaoqianname(String biaoqianname) {
            this.biaoqianname = biaoqianname;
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
        /**
         * Public fields from here down have no accessors; code reads and writes them directly.
         */
        public String bgbeizhu;
        /**
         * TaskBean is Serializable, so these elements do not block serializing this DataBean.
         */
        public ArrayList<TaskBean> relationTasks;  // 关联任务
        public String nanid;
        public String nvid;
        public String peibanCreateTime;
        public String wechatNum;
        /**
         * Reuses the nested UserSetting type from GetOtherUserDataBean; serializing this DataBean
         * requires that object, and the ZoneClockBean elements in clockIns, to be serializable
         * when non-null.
         */
        public GetOtherUserDataBean.DataBean.UserSetting userSetting;


        public int clockInDay; //连续签到天数
        public int integral;
        public int intimacy; //亲密度
        public String mobileNum;

        /**
         * Both prices are ints that read 0 when never set.
         */
        public int videoPrice;
        public int voicePrice;

        /**
         * Takes a boxed Integer but stores it into an int, so setId(5) stores 5 while setId(null)
         * throws NullPointerException during unboxing.
         */
        public void setId(Integer id) {
            this.id = id;
        }

        public String definition;

        /**
         * Defaults to 0 like the other public int fields.
         */
        public int integralLook;
        // 签到数组
        public ArrayList<ZoneClockBean> clockIns;

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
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

        public Integer getExperience() {
            return experience;
        }

        public void setExperience(Integer experience) {
            this.experience = experience;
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

        public Integer getGiftNumber() {
            return giftNumber;
        }

        public void setGiftNumber(Integer giftNumber) {
            this.giftNumber = giftNumber;
        }

        public Integer getGuanzhu() {
            return guanzhu;
        }

        public void setGuanzhu(Integer guanzhu) {
            this.guanzhu = guanzhu;
        }

        public Integer getGuanzhuState() {
            return guanzhuState;
        }

        public void setGuanzhuState(Integer guanzhuState) {
            this.guanzhuState = guanzhuState;
        }

        /**
         * Returns the primitive, so an unset id reads as 0.
         */
        public int getId() {
            return id;
        }



        public Integer getIswanshan() {
            return iswanshan;
        }

        public void setIswanshan(Integer iswanshan) {
            this.iswanshan = iswanshan;
        }

        public Integer getJindou() {
            return jindou;
        }

        public void setJindou(Integer jindou) {
            this.jindou = jindou;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getMedal() {
            return medal;
        }

        public void setMedal(String medal) {
            this.medal = medal;
        }

        public Integer getMoneyValue() {
            return moneyValue;
        }

        public void setMoneyValue(Integer moneyValue) {
            this.moneyValue = moneyValue;
        }

        public String getMysign() {
            return mysign;
        }

        public void setMysign(String mysign) {
            this.mysign = mysign;
        }

        public String getNianshouru() {
            return nianshouru;
        }

        public void setNianshouru(String nianshouru) {
            this.nianshouru = nianshouru;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public Integer getNobleid() {
            return nobleid;
        }

        public void setNobleid(Integer nobleid) {
            this.nobleid = nobleid;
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

        /**
         * Returns the int field, so an unset sex reads as 0.
         */
        public int getSex() {
            return sex;
        }

        /**
         * Same unboxing rule as setId: setSex(null) throws NullPointerException before anything is
         * stored.
         */
        public void setSex(Integer sex) {
            this.sex = sex;
        }

        public String getShengao() {
            return shengao;
        }

        public void setShengao(String shengao) {
            this.shengao = shengao;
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

        public SignatureDtoBean getSignatureDto() {
            return signatureDto;
        }

        public void setSignatureDto(SignatureDtoBean signatureDto) {
            this.signatureDto = signatureDto;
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

        public Integer getTengxuncode() {
            return tengxuncode;
        }

        public void setTengxuncode(Integer tengxuncode) {
            this.tengxuncode = tengxuncode;
        }

        public String getTizhong() {
            return tizhong;
        }

        public void setTizhong(String tizhong) {
            this.tizhong = tizhong;
        }

        public String getToushi() {
            return toushi;
        }

        public void setToushi(String toushi) {
            this.toushi = toushi;
        }

        /**
         * Returns the stored list itself, so caller edits change this bean's list.
         */
        public ArrayList<UserAuthDtoListBean> getUserAuthDtoList() {
            return userAuthDtoList;
        }

        /**
         * Stores the given ArrayList reference without copying; null is accepted.
         */
        public void setUserAuthDtoList(ArrayList<UserAuthDtoListBean> userAuthDtoList) {
            this.userAuthDtoList = userAuthDtoList;
        }

        public Integer getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(Integer userLevel) {
            this.userLevel = userLevel;
        }

        public Integer getUsercode() {
            return usercode;
        }

        public void setUsercode(Integer usercode) {
            this.usercode = usercode;
        }

        public Integer getVisitorCount() {
            return visitorCount;
        }

        public void setVisitorCount(Integer visitorCount) {
            this.visitorCount = visitorCount;
        }

        public String getXingxiang() {
            return xingxiang;
        }

        public void setXingxiang(String xingxiang) {
            this.xingxiang = xingxiang;
        }

        public Integer getYinpinzb() {
            return yinpinzb;
        }

        public void setYinpinzb(Integer yinpinzb) {
            this.yinpinzb = yinpinzb;
        }

        public Integer getZhiyecode() {
            return zhiyecode;
        }

        public void setZhiyecode(Integer zhiyecode) {
            this.zhiyecode = zhiyecode;
        }

        public String getZhiyename() {
            return zhiyename;
        }

        public void setZhiyename(String zhiyename) {
            this.zhiyename = zhiyename;
        }

        /**
         * Serializable so that a DataBean holding one can still be serialized; all four fields are
         * nullable and set only through setters.
         */
        public static class SignatureDtoBean implements Serializable {

            /**
             * seconds, parseCount and isParse are boxed Integers, so an absent value stays null
             * rather than 0.
             */
            private Integer seconds;
            private Integer parseCount;
            private Integer isParse;
            private String voiceUrl;

            public Integer getIsParse() {
                return isParse;
            }

            public void setIsParse(Integer isParse) {
                this.isParse = isParse;
            }

            public Integer getParseCount() {
                return parseCount;
            }

            public void setParseCount(Integer parseCount) {
                this.parseCount = parseCount;
            }

            public Integer getSeconds() {
                return seconds;
            }

            public void setSeconds(Integer seconds) {
                this.seconds = seconds;
            }

            public String getVoiceUrl() {
                return voiceUrl;
            }

            /**
             * Stores the string as given; nothing here checks its form.
             */
            public void setVoiceUrl(String voiceUrl) {
                this.voiceUrl = voiceUrl;
            }
        }

        /**
         * Serializable for the same reason as SignatureDtoBean, since DataBean holds these in an
         * ArrayList.
         */
        public static class UserAuthDtoListBean implements Serializable {

            /**
             * authName and authNameEn are independent strings; neither is derived from the other.
             */
            private String authName;
            private String authNameEn;
            /**
             * blackLogo and logo are separate strings, each stored as given.
             */
            private String blackLogo;
            private String logo;
            /**
             * Boxed, so status can be null, and unboxing it to int throws in that case.
             */
            private Integer status;

            public String getAuthName() {
                return authName;
            }

            public void setAuthName(String authName) {
                this.authName = authName;
            }

            public String getAuthNameEn() {
                return authNameEn;
            }

            public void setAuthNameEn(String authNameEn) {
                this.authNameEn = authNameEn;
            }

            public String getBlackLogo() {
                return blackLogo;
            }

            public void setBlackLogo(String blackLogo) {
                this.blackLogo = blackLogo;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public Integer getStatus() {
                return status;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }
        }
    }
}
