/*
 * Holds the server reply that describes another user's profile. The wrapper carries three int
 * fields and one DataBean. DataBean carries the profile and three nested value holders:
 * SignatureDto, UserSetting and VipMap. Nothing here computes anything: every getter returns the
 * stored field and every setter overwrites it. Until they are set, int fields read 0 and reference
 * fields read null. Only DataBean and its nested holders implement Serializable, so a profile can
 * be serialized apart from its wrapper. The nested holders are inner classes, so each one is bound
 * to a DataBean instance.
 */
package com.torteren.secondmoveliveproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The wrapper does not implement Serializable, so writing a GetOtherUserDataBean with Java
 * serialization throws NotSerializableException. Serialize the object returned by getData() when
 * only the profile is needed.
 */
public class GetOtherUserDataBean {

    /**
     * code, count and error are plain ints with no range checks. A value that was never set reads
     * 0, and that cannot be told apart from an explicit 0.
     */
    private int code;
    private int count;
    /**
     * Stays null until setData is called, so callers must check it before reading any profile
     * field through it.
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
     * A static nested class, so it can be created without a wrapper instance. Because it
     * implements Serializable, every non-transient field it holds must be serializable at run time
     * for writing to succeed. That covers the nested SignatureDto, UserSetting and VipMap objects
     * and whatever List object is stored in xingxiangList.
     */
    public static class DataBean implements Serializable {

        /**
         * address, age, birthday and createtime are kept as raw strings with no parsing or format
         * checks. age is not derived from birthday, so the two are independent values.
         */
        private String address;
        private String age;
        private String birthday;
        private String createtime;
        /**
         * Each count with an "all" suffix is a separate field from its shorter partner (dongtai
         * and dongtaiall, fansnum and fansnumall). Nothing here keeps the two in step, and both
         * default to 0.
         */
        private int dongtai;
        private int dongtaiall;
        private int fansnum;
        private int fansnumall;
        private int guanzhu;
        private int guanzhuState;
        /**
         * charmvalue is a String here, while GetUserDataNewBean.DataBean stores the same name as
         * an int. Copying the value between the two beans needs an explicit conversion, for
         * example Integer.parseInt, which throws on null or non-numeric text.
         */
        private String charmvalue;
        private String region;
        private int id;
        /**
         * lat and lon are stored as text. A caller needing coordinates must parse them, for
         * example with Double.parseDouble, which throws on null or non-numeric input.
         */
        private String lat;
        private String lon;
        private String mysign;
        private String nick;
        private int onlinestatus;
        private String pic;
        private int sex;
        private String shi;
        private int shipinstate;
        private int shipinzb;
        private int states;
        private int status;
        private int tengxuncode;
        private int usercode;
        private int yinpinzb;
        private String nianshouru;
        private String zhiyename;
        private String shengao;
        private String tizhong;
        private String medal;

        private String guizutime;
        private int isguizu;

        private String biaoqianname;
        private String headWear;

        private int nobleid;
        private String toushi;
        private SignatureDto signatureDto;
        /**
         * xingxiangList and xingxiang are independent fields. Setting one does not change the
         * other.
         */
        private List<String> xingxiangList;
        private String xingxiang;
        private int notDongtaiState;
        private  String type;
        private UserSetting userSetting;
        private String goodusercode;//靓号
        private String toushiSvga;
        /**
         * signatureDto, userSetting and vipMap stay null until set. A chained read such as
         * getVipMap().getIsVip() therefore needs a null check on the first call's result.
         */
        private VipMap vipMap;
        /**
         * From here down to isinvisible the fields are public and have no accessors, so callers
         * read and write them directly. They still take part in serialization like the private
         * fields.
         */
        public String video;//自我宣传视频视频
        public int videostate;// int 状态-1审核通过正常0或者未审核
        public int trendsNum;//动态视频数量
        /**
         * charmNum, diamonds and wealthNum are Strings. GetUserDataNewBean.DataBean keeps diamonds
         * as an int, so values moving between the two beans need conversion.
         */
        public String charmNum;
        public String diamonds;
        public String nanid;
        public String nvid;
        public String wealthNum;
        public String bgbeizhu;
        public String groupHeads;
        public String minGroupId;//当前交友群编号
        public String minGroupName;//群名
        public int isJoin;//0未加入，1加入
        public String definition;//豆签
        public  int isinvisible; //0 所有人可以访问我的主页，1主播和密友可以访问我的主页


        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getGoodusercode() {
            return goodusercode;
        }

        public void setGoodusercode(String goodusercode) {
            this.goodusercode = goodusercode;
        }

        public String getToushiSvga() {
            return toushiSvga;
        }

        public void setToushiSvga(String toushiSvga) {
            this.toushiSvga = toushiSvga;
        }

        public VipMap getVipMap() {
            return vipMap;
        }

        public void setVipMap(VipMap vipMap) {
            this.vipMap = vipMap;
        }

        public UserSetting getUserSetting() {
            return userSetting;
        }

        public void setUserSetting(UserSetting userSetting) {
            this.userSetting = userSetting;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCharmvalue() {
            return charmvalue;
        }

        public void setCharmvalue(String charmvalue) {
            this.charmvalue = charmvalue;
        }

        /**
         * Declaring visitorCount between methods has no effect in Java. It is an ordinary field
         * that defaults to null and is serialized with the rest.
         */
        private String visitorCount;

        public String getVisitorCount() {
            return visitorCount;
        }

        public void setVisitorCount(String visitorCount) {
            this.visitorCount = visitorCount;
        }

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

        /**
         * A non-static inner class, so it can only be created through a DataBean, as in data.new
         * SignatureDto(). Java serialization of an instance also writes its enclosing DataBean.
         * Its three fields are Strings that stay null until set.
         */
        public class SignatureDto implements Serializable{
            private String voiceUrl;
            private String seconds;
            /**
             * This status is a String and is separate from DataBean's int status. Setting one
             * never changes the other.
             */
            private String status;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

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
        }

        /**
         * The same inner-class rule as SignatureDto applies. The two hidden* values are Strings
         * behind accessors. intimacyLook, isLookMobile and isLookWechat are public ints read
         * directly, and they default to 0 when never set.
         */
        public class UserSetting implements Serializable{
            private String hiddenMyGuard;
            private String hiddenGuardMe;
            public int intimacyLook;//是否可以查看密友排行榜0可以查看 1不可查看
            public int isLookMobile;
            public int isLookWechat;

            public String getHiddenMyGuard() {
                return hiddenMyGuard;
            }

            public void setHiddenMyGuard(String hiddenMyGuard) {
                this.hiddenMyGuard = hiddenMyGuard;
            }

            public String getHiddenGuardMe() {
                return hiddenGuardMe;
            }

            public void setHiddenGuardMe(String hiddenGuardMe) {
                this.hiddenGuardMe = hiddenGuardMe;
            }
        }

        /**
         * isVip and vipEndDate are plain strings, with no date parsing or comparison here.
         * Deciding whether a VIP period has ended is left entirely to the caller.
         */
        public class VipMap implements Serializable{
            private String isVip;
            private String vipEndDate;

            public String getIsVip() {
                return isVip;
            }

            public void setIsVip(String isVip) {
                this.isVip = isVip;
            }

            public String getVipEndDate() {
                return vipEndDate;
            }

            public void setVipEndDate(String vipEndDate) {
                this.vipEndDate = vipEndDate;
            }
        }

        public int getNotDongtaiState() {
            return notDongtaiState;
        }

        public void setNotDongtaiState(int notDongtaiState) {
            this.notDongtaiState = notDongtaiState;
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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getShi() {
            return shi;
        }

        public void setShi(String shi) {
            this.shi = shi;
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
         * Returns the stored list itself rather than a copy, so changes the caller makes to it
         * show up in this bean. It may be null.
         */
        public List<String> getXingxiangList() {
            return xingxiangList;
        }

        /**
         * Keeps the given list by reference, so later changes made by the caller to that list are
         * seen through getXingxiangList.
         */
        public void setXingxiangList(List<String> xingxiangList) {
            this.xingxiangList = xingxiangList;
        }
    }
}
