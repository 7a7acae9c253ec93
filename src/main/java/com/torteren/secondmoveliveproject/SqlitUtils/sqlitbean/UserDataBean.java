package com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/** The logged-in user as kept on the device (table USER_DATA_BEAN); the row with states == 1 is the current user. */
@Entity
public class UserDataBean {
    @Id(autoincrement = true)
    public Long id;
    public int userId;
    public int states;
    public int tengxuncode;
    public int fansnum;
    public int iswanshan;
    public String token;
    public String charmvalue;
    public String code;
    public String createtime;
    public String diamonds;
    public String dongtai;
    public String dongtaiall;
    public String endonlinetime;
    public String fansnumall;
    public String friendmessage;
    public String giftfunction;
    public String guanzhu;
    public String invitationcode;
    public String jinbi;
    public String loginname;
    public String messagealert;
    public String mi;
    public String nearfunction;
    public String onlinestatus;
    public String pic;
    public String sex;
    public String shipinstate;
    public String shipinzb;
    public String teenagers;
    public String usercode;
    public String yinpinzb;
    public String lat;
    public String lon;
    public String isVip;
    public String nick;
    public String medal;
    public int isguizu;
    public int nobleid;
    /** The user's city, from the profile the mine tab loads; not kept in the table. */
    @org.greenrobot.greendao.annotation.Transient
    public String address;
    /** The rest of the profile that the mine tab and the profile editor show; not kept in the table. */
    @org.greenrobot.greendao.annotation.Transient
    public String xingxiang;
    @org.greenrobot.greendao.annotation.Transient
    public String biaoqianname;
    @org.greenrobot.greendao.annotation.Transient
    public String mysign;
    @org.greenrobot.greendao.annotation.Transient
    public String birthday;
    @org.greenrobot.greendao.annotation.Transient
    public String shengao;
    @org.greenrobot.greendao.annotation.Transient
    public String tizhong;
    @org.greenrobot.greendao.annotation.Transient
    public String zhiyename;
    @org.greenrobot.greendao.annotation.Transient
    public String nianshouru;
    @org.greenrobot.greendao.annotation.Transient
    public String guizutime;
    @org.greenrobot.greendao.annotation.Transient
    public String headWear;
    @org.greenrobot.greendao.annotation.Transient
    public int roomcollectnum;
    @org.greenrobot.greendao.annotation.Transient
    public int issendimg;
    @org.greenrobot.greendao.annotation.Transient
    public String minimgmoney;
    @org.greenrobot.greendao.annotation.Transient
    public int status;
    @org.greenrobot.greendao.annotation.Transient
    public int isReal;
    @org.greenrobot.greendao.annotation.Transient
    public String toushiSvga;
    @org.greenrobot.greendao.annotation.Transient
    public String goodusercode;

    @Generated
    public UserDataBean() {
    }

    @Generated
    public UserDataBean(Long id, int userId, int states, int tengxuncode, int fansnum, int iswanshan, String token, String charmvalue, String code, String createtime, String diamonds, String dongtai, String dongtaiall, String endonlinetime, String fansnumall, String friendmessage, String giftfunction, String guanzhu, String invitationcode, String jinbi, String loginname, String messagealert, String mi, String nearfunction, String onlinestatus, String pic, String sex, String shipinstate, String shipinzb, String teenagers, String usercode, String yinpinzb, String lat, String lon, String isVip, String nick, String medal) {
        this.id = id;
        this.userId = userId;
        this.states = states;
        this.tengxuncode = tengxuncode;
        this.fansnum = fansnum;
        this.iswanshan = iswanshan;
        this.token = token;
        this.charmvalue = charmvalue;
        this.code = code;
        this.createtime = createtime;
        this.diamonds = diamonds;
        this.dongtai = dongtai;
        this.dongtaiall = dongtaiall;
        this.endonlinetime = endonlinetime;
        this.fansnumall = fansnumall;
        this.friendmessage = friendmessage;
        this.giftfunction = giftfunction;
        this.guanzhu = guanzhu;
        this.invitationcode = invitationcode;
        this.jinbi = jinbi;
        this.loginname = loginname;
        this.messagealert = messagealert;
        this.mi = mi;
        this.nearfunction = nearfunction;
        this.onlinestatus = onlinestatus;
        this.pic = pic;
        this.sex = sex;
        this.shipinstate = shipinstate;
        this.shipinzb = shipinzb;
        this.teenagers = teenagers;
        this.usercode = usercode;
        this.yinpinzb = yinpinzb;
        this.lat = lat;
        this.lon = lon;
        this.isVip = isVip;
        this.nick = nick;
        this.medal = medal;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getStates() {
        return states;
    }

    public void setStates(int states) {
        this.states = states;
    }

    public int getTengxuncode() {
        return tengxuncode;
    }

    public void setTengxuncode(int tengxuncode) {
        this.tengxuncode = tengxuncode;
    }

    public int getFansnum() {
        return fansnum;
    }

    public void setFansnum(int fansnum) {
        this.fansnum = fansnum;
    }

    public int getIswanshan() {
        return iswanshan;
    }

    public void setIswanshan(int iswanshan) {
        this.iswanshan = iswanshan;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCharmvalue() {
        return charmvalue;
    }

    public void setCharmvalue(String charmvalue) {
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

    public String getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(String diamonds) {
        this.diamonds = diamonds;
    }

    public String getDongtai() {
        return dongtai;
    }

    public void setDongtai(String dongtai) {
        this.dongtai = dongtai;
    }

    public String getDongtaiall() {
        return dongtaiall;
    }

    public void setDongtaiall(String dongtaiall) {
        this.dongtaiall = dongtaiall;
    }

    public String getEndonlinetime() {
        return endonlinetime;
    }

    public void setEndonlinetime(String endonlinetime) {
        this.endonlinetime = endonlinetime;
    }

    public String getFansnumall() {
        return fansnumall;
    }

    public void setFansnumall(String fansnumall) {
        this.fansnumall = fansnumall;
    }

    public String getFriendmessage() {
        return friendmessage;
    }

    public void setFriendmessage(String friendmessage) {
        this.friendmessage = friendmessage;
    }

    public String getGiftfunction() {
        return giftfunction;
    }

    public void setGiftfunction(String giftfunction) {
        this.giftfunction = giftfunction;
    }

    public String getGuanzhu() {
        return guanzhu;
    }

    public void setGuanzhu(String guanzhu) {
        this.guanzhu = guanzhu;
    }

    public String getInvitationcode() {
        return invitationcode;
    }

    public void setInvitationcode(String invitationcode) {
        this.invitationcode = invitationcode;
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

    public String getMessagealert() {
        return messagealert;
    }

    public void setMessagealert(String messagealert) {
        this.messagealert = messagealert;
    }

    public String getMi() {
        return mi;
    }

    public void setMi(String mi) {
        this.mi = mi;
    }

    public String getNearfunction() {
        return nearfunction;
    }

    public void setNearfunction(String nearfunction) {
        this.nearfunction = nearfunction;
    }

    public String getOnlinestatus() {
        return onlinestatus;
    }

    public void setOnlinestatus(String onlinestatus) {
        this.onlinestatus = onlinestatus;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getShipinstate() {
        return shipinstate;
    }

    public void setShipinstate(String shipinstate) {
        this.shipinstate = shipinstate;
    }

    public String getShipinzb() {
        return shipinzb;
    }

    public void setShipinzb(String shipinzb) {
        this.shipinzb = shipinzb;
    }

    public String getTeenagers() {
        return teenagers;
    }

    public void setTeenagers(String teenagers) {
        this.teenagers = teenagers;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getYinpinzb() {
        return yinpinzb;
    }

    public void setYinpinzb(String yinpinzb) {
        this.yinpinzb = yinpinzb;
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

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getMedal() {
        return medal;
    }

    public void setMedal(String medal) {
        this.medal = medal;
    }
}
