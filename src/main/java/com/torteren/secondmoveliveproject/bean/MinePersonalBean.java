/*
 * Holds a response envelope in which code, count and error integers sit beside a single DataBean
 * profile record. DataBean mixes private fields, reached through getter and setter pairs, with
 * public fields that callers read and write directly. It nests VipMap, SignatureDto and a list of
 * UserAuthDtoListBean entries, and also holds a GroupInfoBean and a gift record taken from other
 * bean classes. No method computes or validates anything, and apart from getCustomerUrl every
 * accessor reads or writes exactly one field. Nothing is synchronized, so an instance shared
 * between threads needs outside coordination.
 */
package com.torteren.secondmoveliveproject.bean;

import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean;

import java.util.List;

public class MinePersonalBean {

    /**
     * code, count and error are primitive ints, so a field that is never assigned reads 0. Callers
     * cannot tell a missing value from a real 0 sent by the server.
     */
    private int code;
    private int count;
    /**
     * This is one object, not a list as in NearbyPeopleBean. It stays null until setData runs or a
     * mapper fills it, so getData().getX() throws NullPointerException on an empty envelope.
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
     * DataBean is static nested, so it can be created without an outer MinePersonalBean. No field
     * carries a serialized-name annotation, so a reflection-based JSON mapper matches keys to the
     * Java field names. Renaming a field therefore changes which key fills it, even when its
     * accessors keep their names.
     */
    public static class DataBean {

        /**
         * age is public and has no getter or setter, so it is only ever reached as data.age.
         */
        public int age;
        /**
         * address is the only field given an initializer. An instance built through the implicit
         * constructor returns a non-null empty string from getAddress until something else is set;
         * every other reference field starts as null.
         */
        private String address = "";
        private String birthday;
        private int charmvalue;
        private String code;
        private String createtime;

        /**
         * diamonds is an int while minimgmoney and visitorCount are Strings, so arithmetic on the
         * latter needs parsing first. Integer.parseInt throws NumberFormatException on non-numeric
         * text.
         */
        private int diamonds;
        private String goodusercode;
        private String toushiSvga;

        private int dongtai;
        private int dongtaiall;
        private String endonlinetime;
        private int fansnum;
        private int fansnumall;


        private String biaoqianname;
        private String nianshouru;
        private String shengao;
        private String tizhong;
        private String zhiyename;

        /**
         * The accessors are spelled getFriends and setFriends, but the field keeps this spelling.
         * A name-based mapper reads the key spelled like the field, so correcting the field name
         * would stop that key from being filled.
         */
        private String firends;
        private int giftfunction;
        private int guanzhu;
        private int id;
        private String invitationcode;
        private int jinbi;
        /**
         * lat and lon are Strings, unlike the double mi. Any distance or map math must parse them
         * first, and a null or blank value fails that parse.
         */
        private String lat;
        private String loginname;
        private String lon;

        private String minimgmoney;
        private int isReal;//1=通过，0=未通过，-1=审核中
        private String visitorCount;//浏览量
        private int issendimg;//发图状态--未回复前发图  0关闭  1代开启
        private int iswanshan;
        private int roomcollectnum;//房间收藏数量
        /**
         * From here on, many flags are public ints without accessors. Like the private ints, they
         * default to 0 when never assigned, so 0 also stands for "not set".
         */
        public int isdisturb;
        public int intimacyLook;
        public String customerUrl;
        public String inviteUrl;
        public int matchingoff;
        public int videostate;
        /**
         * articleTitle is an array that stays null until it is assigned. Check it before reading
         * .length or indexing.
         */
        public String[] articleTitle;
        /**
         * gift reuses the gift record type from IMGifsListDataBean rather than declaring its own,
         * so changes to that class change what this field can hold.
         */
        public IMGifsListDataBean.DataBean.GiftListBean gift;

        /**
         * To read back the value passed here, use the public customerUrl field directly; the
         * getter further down does not return it.
         */
        public void setCustomerUrl(String customerUrl) {
            this.customerUrl = customerUrl;
        }


        private String headWear;
        private int isguizu;
        private String  medal;
        private String guizutime;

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


        /**
         * nobleid is a private int reached through getNobleid and setNobleid near the end of the
         * class, away from the other fields of its group.
         */
        private int nobleid;


        /**
         * 是否是接单的主播 1是  0:不是
         */
        public int anonymous;
        //隐身
        public int isStealth;
        /**
         * isConstraintReal and isConstraintRealByTanPu are separate public ints with no accessors.
         * Code that checks one does not see the other.
         */
        public int isConstraintReal;
        public int isConstraintRealByTanPu;
        public int isCashDraw;//是否可提现
        public int wxPayState;//是否要微信支付0-未申请/1-待认证/2-认证成功/3-认证失败
        public int wechatstate;//-1-未填写，1-审核中，2-通过，3-拒绝

        /**
         * Three independent String fields are declared in one statement. Each starts as null and
         * is set on its own.
         */
        public String definition,
                meiyankeyTanPu,
                meiyankey;

        /**
         * The three reward ids are Strings, not ints, so comparing them with numeric ids requires
         * parsing or converting those numbers to text.
         */
        public String reward1;//男方礼物id
        public String reward2;//聊天内礼物id
        public String reward3;//女方礼物id

        /**
         * wechatNum and video share one declaration but are unrelated fields, each null until
         * assigned.
         */
        public String wechatNum,
                video;
        public String dynamicDefault;//动态背景

        public String promptAuth;//未认证问候语

        public String sayhellotxt;//默认招呼语  会有占位

        /**
         * isSettled is a public int with no accessor. Like the other int flags here, it reads 0
         * when unset, which matches its own 0 value in the trailing note.
         */
        public int isSettled;//	0	未入驻，1已入驻
        public String mobileNum;
        public String corneaNum;
        public int contactNum;

        /**
         * group holds a GroupInfoBean object. The min-group and society fields below are separate
         * flat Strings, and nothing in this class keeps them in step with it.
         */
        public GroupInfoBean group;

        //最小家族  社会id数据保存
        public String minGroupId,
                minGroupName,
                minGroupUrl;

        //家族数据保存

        public String societyHeads,
                societyId,
                societyName,
                groupHeads,
                societyShortId;

        //动态数量
        public int trendsNum;

        public int isLookWechat;//微信是否需要升级 0  1
        public int isLookMobile;//电话是否需要升级 0  1
        public int isJoinSociety;//是否加入社会 0  1

        /**
         * usercode is a String here but an int in NearbyPeopleBean.DataBean, so comparing the two
         * needs a conversion on one side.
         */
        private String usercode;
        private String nick;//用户昵称
        private String password;//密码
        /**
         * mi is a double, whereas NearbyPeopleBean carries its distance as the String juli. The
         * two cannot be compared without parsing.
         */
        private double mi;//距离
        private int status;//审核状态 0-禁用 1-正常 2-审核中 3-审核不通过 10-新人未填写资料
        private int sex;//1:男, 0:女
        private String pic;//头像图片
        private int teenagers;//是否青少年0-否，1-是
        private int onlinestatus;//是否在线 1-在线 2-下线
        private int messagealert;//消息提醒
        private int nearfunction;//是否直播 1-直播中 2-未直播
        private int shipinzb;//是否开启视频直播 1-开启 2-关闭
        private int shipinstate;//视频直播 0不可以 1可以用
        private int yinpinzb;//音频直播
        private String mysign;//个人签名
        private String xingxiang;//形象图
        /**
         * tengxuncode and states have accessors but no note, and neither field is read anywhere
         * else in this class.
         */
        private int tengxuncode;
        private int states;

        public int getRoomcollectnum() {
            return roomcollectnum;
        }

        public void setRoomcollectnum(int roomcollectnum) {
            this.roomcollectnum = roomcollectnum;
        }

        public int getTengxuncode() {
            return tengxuncode;
        }

        public void setTengxuncode(int tengxuncode) {
            this.tengxuncode = tengxuncode;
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

        public String getEndonlinetime() {
            return endonlinetime;
        }
        public void setEndonlinetime(String endonlinetime) {
            this.endonlinetime = endonlinetime;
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
        public double getMi() {
            return mi;
        }

        public void setMi(double mi) {
            this.mi = mi;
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
        public String getPassword() {
            return password;
        }
        public void setPassword(String password) {
            this.password = password;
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
        public String getUsercode() {
            return usercode;
        }
        public void setUsercode(String usercode) {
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

        // Always the fixed support chat address; the customerUrl field is not used here
        public String getCustomerUrl() {
            // Every call returns the same literal regardless of instance state, so it works even
            // on a DataBean whose other fields are all unset.
            return "https://support.example/Web/im.aspx?_=t&accountid=YOUR_ACCOUNT_ID";
        }

        /**
         * getUserAuthDtoList returns this same list reference without copying it. Changes made
         * through the returned list show up in the bean, and the field is null until set.
         */
        private List<UserAuthDtoListBean> userAuthDtoList;

        /**
         * VipMap is a non-static inner class, so code outside a mapper must create it through an
         * existing DataBean as dataBean.new VipMap(). It is a different type from
         * NearbyPeopleBean.DataBean.VipMap even though the fields match, so neither can be
         * assigned to the other. isVip is a String, not a boolean, so callers compare text.
         */
        public class VipMap {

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

        /**
         * vipMap is null until it is set, so getVipMap().getIsVip() throws NullPointerException on
         * a profile without VIP data.
         */
        private VipMap vipMap;


        public VipMap getVipMap() {
            return vipMap;
        }

        public void setVipMap(VipMap vipMap) {
            this.vipMap = vipMap;
        }

        public List<UserAuthDtoListBean> getUserAuthDtoList() {
            return userAuthDtoList;
        }

        public void setUserAuthDtoList(List<UserAuthDtoListBean> userAuthDtoList) {
            this.userAuthDtoList = userAuthDtoList;
        }

        /**
         * UserAuthDtoListBean is static nested, so it can be created without a DataBean. Its
         * status is a boxed Integer and may be null; assigning it to an int throws
         * NullPointerException.
         */
        public static class UserAuthDtoListBean {

            private String authName;
            private String authNameEn;
            private String blackLogo;
            private String logo;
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


        /**
         * This pair is the only access to the private firends field. Code that looks for
         * getFirends will not find it.
         */
        public String getFriends() {
            return firends;
        }

        public void setFriends(String firends) {
            this.firends = firends;
        }


        /**
         * isReal is read through this getter, while neighbouring flags such as isStealth are
         * public fields. Both styles coexist, so search for the field name as well as the
         * accessor.
         */
        public int getIsReal() {
            return isReal;
        }

        public void setIsReal(int isReal) {
            this.isReal = isReal;
        }

        public String getVisitorCount() {
            return visitorCount;
        }

        public void setVisitorCount(String visitorCount) {
            this.visitorCount = visitorCount;
        }

        public String getMinimgmoney() {
            return minimgmoney;
        }

        public void setMinimgmoney(String minimgmoney) {
            this.minimgmoney = minimgmoney;
        }


        /**
         * issendimg and iswanshan are private ints exposed through their own getter and setter
         * pairs.
         */
        public int getIssendimg() {
            return issendimg;
        }

        public void setIssendimg(int issendimg) {
            this.issendimg = issendimg;
        }

        public int getIswanshan() {
            return iswanshan;
        }

        public void setIswanshan(int iswanshan) {
            this.iswanshan = iswanshan;
        }

        public String getHeadWear() {
            return headWear;
        }

        public void setHeadWear(String headWear) {
            this.headWear = headWear;
        }

        /**
         * isguizu, guizutime and nobleid are stored independently. Setting one does not update the
         * others.
         */
        public int getIsguizu() {
            return isguizu;
        }

        public void setIsguizu(int isguizu) {
            this.isguizu = isguizu;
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

        /**
         * These five profile Strings also exist in NearbyPeopleBean.DataBean with the same names,
         * but the two classes share no type, so values must be copied field by field.
         */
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

        /**
         * signatureDto is null until it is set, and it keeps its voice URL and length in one
         * nested object. NearbyPeopleBean holds the same kind of data as two flat Strings instead.
         */
        private SignatureDto signatureDto;

        public SignatureDto getSignatureDto() {
            return signatureDto;
        }

        public void setSignatureDto(SignatureDto signatureDto) {
            this.signatureDto = signatureDto;
        }

        /**
         * SignatureDto is a non-static inner class, so it needs an enclosing DataBean instance to
         * be created outside a mapper. seconds is a String, so durations must be parsed before any
         * arithmetic.
         */
        public class SignatureDto{

            private String seconds;
            private String voiceUrl;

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
    }

}
