/*
 * Holds one family's record as plain mutable state: the outer bean carries family-level values
 * plus a list of member records and one leader record, both typed by static nested classes
 * declared below. Every accessor only reads or writes a single field, with no checks, so counts,
 * ranks, prestige values and ids are never reconciled with each other or with the member list. All
 * three classes implement Serializable, so a family together with its members and leader can be
 * written as one object graph. Fields start at Java defaults until a setter runs: 0 for numbers
 * and null for strings, the list and the leader.
 */
package com.torteren.secondmoveliveproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization reaches through memberInfo and leaderInfo, so both nested types must stay
 * Serializable and the list stored in memberInfo must be a serializable implementation such as
 * ArrayList, or writing the family throws NotSerializableException. No serialVersionUID is
 * declared, so the runtime derives one from the class shape, and adding, removing or retyping a
 * field makes copies written earlier fail to read back with InvalidClassException.
 */
public class FamilyBean implements Serializable{

    /**
     * id and familyid are independent ints with their own accessors; nothing here copies one into
     * the other, so a record may carry 0 in one and a real value in the other.
     */
    private int id;
    private int familyid;
    /**
     * Both times are kept as raw text: nothing parses them or checks that updatetime is not
     * earlier than createtime, so any format or null passes through unchanged.
     */
    private String createtime;
    private String updatetime;
    /**
     * leaderid is stored apart from leaderInfo; nothing keeps it equal to leaderInfo.getId(), and
     * it keeps its value even when leaderInfo is null.
     */
    private int leaderid;
    private String pic;
    private String familyname;
    private int status;
    /**
     * prestigenum and levelMaxPrestige are set separately and never compared here, so prestigenum
     * may exceed the level maximum; a caller dividing one by the other, say 300 by 500, must also
     * handle the default maximum of 0 that holds before setLevelMaxPrestige runs.
     */
    private int prestigenum;
    private int familylevel;
    /**
     * Free text, null until set; no length limit is applied here.
     */
    private String familynotice;
    /**
     * familycount is only a number: it is not derived from memberInfo.size() and not capped by
     * familyMaxCount, so all three can disagree, for example familycount 12 with a three-entry
     * list.
     */
    private int familycount;
    private int familyMaxCount;
    /**
     * Coordinates are Strings, null until set; any numeric use needs the caller to parse them and
     * to handle null or malformed text.
     */
    private String lat;
    private String lon;
    /**
     * Both rankings default to 0 when never set, so 0 cannot be told apart from an unset value
     * using this bean alone.
     */
    private int weekRanking;
    private int allRanking;


    /**
     * Defaults to 0, which differs from the joined value 1 noted beside it; the getter returns the
     * raw int, so any other number set here is passed on as is.
     */
    private int isAddFamily;//本人是否加入家族 1 已加入

    private int levelMaxPrestige;//当前等级最大声望

    /**
     * Null until setMemberInfo runs, so callers that iterate must check for null first. Entries
     * are MemberInfoBean records whose own familyid is not checked against this family's.
     */
    private List<MemberInfoBean> memberInfo;

    /**
     * Null until set; FamilyBean never builds a leader on its own.
     */
    private LeaderInfoBean leaderInfo;

    public int getFamilyMaxCount() {
        return familyMaxCount;
    }

    /**
     * Accepts any int, including 0 or a negative, without adjusting familycount or the member
     * list.
     */
    public void setFamilyMaxCount(int familyMaxCount) {
        this.familyMaxCount = familyMaxCount;
    }

    public int getAllRanking() {
        return allRanking;
    }

    public void setAllRanking(int allRanking) {
        this.allRanking = allRanking;
    }

    /**
     * jinyan is declared between accessors, which Java allows; it is a family-level int kept apart
     * from each member's mjinyan, and nothing here derives one from the other.
     */
    private int jinyan;

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getFamilycount() {
        return familycount;
    }

    public void setFamilycount(int familycount) {
        this.familycount = familycount;
    }

    public int getFamilyid() {
        return familyid;
    }

    public void setFamilyid(int familyid) {
        this.familyid = familyid;
    }

    public int getFamilylevel() {
        return familylevel;
    }

    public void setFamilylevel(int familylevel) {
        this.familylevel = familylevel;
    }

    public String getFamilyname() {
        return familyname;
    }

    public void setFamilyname(String familyname) {
        this.familyname = familyname;
    }

    public String getFamilynotice() {
        return familynotice;
    }

    public void setFamilynotice(String familynotice) {
        this.familynotice = familynotice;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsAddFamily() {
        return isAddFamily;
    }

    public void setIsAddFamily(int isAddFamily) {
        this.isAddFamily = isAddFamily;
    }

    public int getJinyan() {
        return jinyan;
    }

    public void setJinyan(int jinyan) {
        this.jinyan = jinyan;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * Returns the same leader object that was set, so edits made through it change this family's
     * leader.
     */
    public LeaderInfoBean getLeaderInfo() {
        return leaderInfo;
    }

    public void setLeaderInfo(LeaderInfoBean leaderInfo) {
        this.leaderInfo = leaderInfo;
    }

    public int getLeaderid() {
        return leaderid;
    }

    public void setLeaderid(int leaderid) {
        this.leaderid = leaderid;
    }

    public int getLevelMaxPrestige() {
        return levelMaxPrestige;
    }

    public void setLevelMaxPrestige(int levelMaxPrestige) {
        this.levelMaxPrestige = levelMaxPrestige;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it show up in
     * this bean and in anything serialized afterwards.
     */
    public List<MemberInfoBean> getMemberInfo() {
        return memberInfo;
    }

    /**
     * Keeps the caller's list reference as given; later edits to that list change this bean, and
     * passing null puts the bean back into the no-members state.
     */
    public void setMemberInfo(List<MemberInfoBean> memberInfo) {
        this.memberInfo = memberInfo;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getPrestigenum() {
        return prestigenum;
    }

    public void setPrestigenum(int prestigenum) {
        this.prestigenum = prestigenum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public int getWeekRanking() {
        return weekRanking;
    }

    public void setWeekRanking(int weekRanking) {
        this.weekRanking = weekRanking;
    }

    /**
     * Static, so a member holds no hidden reference to a FamilyBean: it can be built with new
     * FamilyBean.MemberInfoBean(), used or serialized on its own, and its fields never fall back
     * to the outer family's.
     */
    public static class MemberInfoBean  implements Serializable{

        private int fid;
        private int familyid;
        private int userid;
        private String createtime;
        private String updatetime;
        /**
         * isVip is a String here and in LeaderInfoBean, while FindDynamicBean holds isVip as an
         * int, so values cannot be compared across those types without conversion.
         */
        private String isVip;
        /**
         * identity and status are plain ints with no range check; any value set is returned
         * unchanged.
         */
        private int identity;
        private int status;
        private int mjinyan;
        private String nick;
        private String logincode;
        private String medal;
        private String pic;
        private int sex;
        /**
         * yeraOld backs two accessor pairs, getYearOld/setYearOld and getYeraOld/setYeraOld, so a
         * write through either pair is seen through both; it is held as a String rather than a
         * number.
         */
        private String yeraOld;
        /**
         * dayPrestige is text here, unlike FamilyBean's int prestigenum, so summing members'
         * values requires parsing each one and handling null.
         */
        private String dayPrestige;
        private String levelname;

        public String getIsVip() {
            return isVip;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }

        public String getLogincode() {
            return logincode;
        }

        public void setLogincode(String logincode) {
            this.logincode = logincode;
        }

        public String getMedal() {
            return medal;
        }

        public void setMedal(String medal) {
            this.medal = medal;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }



        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }



        /**
         * Reads the same yeraOld field as getYeraOld below.
         */
        public String getYearOld() {
            return yeraOld;
        }

        public void setYearOld(String yeraOld) {
            this.yeraOld = yeraOld;
        }

        public String getDayPrestige() {
            return dayPrestige;
        }

        public void setDayPrestige(String dayPrestige) {
            this.dayPrestige = dayPrestige;
        }

        /**
         * Twin of getYearOld: both return yeraOld, so the two can never disagree.
         */
        public String getYeraOld() {
            return yeraOld;
        }

        public void setYeraOld(String yeraOld) {
            this.yeraOld = yeraOld;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getFamilyid() {
            return familyid;
        }

        public void setFamilyid(int familyid) {
            this.familyid = familyid;
        }

        public int getFid() {
            return fid;
        }

        public void setFid(int fid) {
            this.fid = fid;
        }

        /**
         * Resolves to the member's own id declared at the end of this class, not FamilyBean's id:
         * a static nested class has no outer instance whose fields it could read.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIdentity() {
            return identity;
        }

        public void setIdentity(int identity) {
            this.identity = identity;
        }

        public String getLevelname() {
            return levelname;
        }

        public void setLevelname(String levelname) {
            this.levelname = levelname;
        }

        public int getMjinyan() {
            return mjinyan;
        }

        public void setMjinyan(int mjinyan) {
            this.mjinyan = mjinyan;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        /**
         * Declared after the accessors that use it, which Java permits; it defaults to 0 and has
         * no tie to the outer id or familyid.
         */
        private    int id;

    }

    /**
     * Static, like MemberInfoBean, so a leader record stands alone; every field is a primitive or
     * a String, so it serializes with no further requirements.
     */
    public static class LeaderInfoBean  implements Serializable{
        private String isVip;

        public String getIsVip() {
            return isVip;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }

        /**
         * medal and dayPrestige match the member fields of the same names and types, so code
         * reading those two values can treat a leader and a member alike; the two records are
         * never synchronised here.
         */
        private String medal;
        private String dayPrestige;

        private String area;
        private String birthday;
        private int carAuthStatus;
        private int charmvalue;
        /**
         * chongzhimoney is a double, as is mi, so decimal amounts such as 0.1 are not held exactly
         * and repeated sums can drift; jinbi and the three price fields are Strings instead, each
         * needing parsing before arithmetic.
         */
        private double chongzhimoney;
        private String code;
        private String createtime;
        /**
         * diamonds is an int, so its range ends at 2147483647 and adding past it wraps to a
         * negative value without error.
         */
        private int diamonds;
        private int dongtai;
        private int dongtaiall;
        private int eduAuthStatus;
        private String endonlinetime;
        private int experience;
        private int familyPunchIn;
        private int fansnum;
        private int fansnumall;
        private int freetime;
        private int giftfunction;
        private int guanzhu;
        private int houseAuthStatus;
        /**
         * The leader's own id; nothing here checks it against FamilyBean's leaderid, and it
         * defaults to 0 when absent.
         */
        private int id;
        private int isguizu;
        private int iswanshan;
        private String jinbi;
        private int jobAuthStatus;
        private String lat;
        private int lianxuqiandao;
        private String loginname;
        private String lon;
        private String messagePrice;
        private int messagealert;
        private int messagenum;
        private double mi;
        private int mobileAuthStatus;
        private int nearfunction;
        private String nick;
        private int onlinestatus;
        private String password;
        private String pic;
        private int realAuthStatus;
        private int realNameAuthStatus;
        private int roomcollectnum;
        private int sex;
        private int shipinstate;
        private int shipinzb;
        /**
         * states and status are two distinct int fields with their own accessors; setting one does
         * not change the other.
         */
        private int states;
        private int status;
        private int teenagers;
        private int tengxuncode;
        private int usercode;
        private int userlevel;
        private String videoPrice;
        private int videoStatus;
        /**
         * voiceAuthStatus and voiceStatus, like videoStatus and the other fields ending in
         * AuthStatus, are separate ints with no shared rule; each keeps whatever value was last
         * set.
         */
        private int voiceAuthStatus;
        private String voicePrice;
        private int voiceStatus;
        private int yinpinzb;

        public String getMedal() {
            return medal;
        }

        public void setMedal(String medal) {
            this.medal = medal;
        }

        public String getDayPrestige() {
            return dayPrestige;
        }

        public void setDayPrestige(String dayPrestige) {
            this.dayPrestige = dayPrestige;
        }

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

        public int getCarAuthStatus() {
            return carAuthStatus;
        }

        public void setCarAuthStatus(int carAuthStatus) {
            this.carAuthStatus = carAuthStatus;
        }

        public int getCharmvalue() {
            return charmvalue;
        }

        public void setCharmvalue(int charmvalue) {
            this.charmvalue = charmvalue;
        }

        public double getChongzhimoney() {
            return chongzhimoney;
        }

        public void setChongzhimoney(double chongzhimoney) {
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

        public int getEduAuthStatus() {
            return eduAuthStatus;
        }

        public void setEduAuthStatus(int eduAuthStatus) {
            this.eduAuthStatus = eduAuthStatus;
        }

        public String getEndonlinetime() {
            return endonlinetime;
        }

        public void setEndonlinetime(String endonlinetime) {
            this.endonlinetime = endonlinetime;
        }

        public int getExperience() {
            return experience;
        }

        public void setExperience(int experience) {
            this.experience = experience;
        }

        public int getFamilyPunchIn() {
            return familyPunchIn;
        }

        public void setFamilyPunchIn(int familyPunchIn) {
            this.familyPunchIn = familyPunchIn;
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

        public int getFreetime() {
            return freetime;
        }

        public void setFreetime(int freetime) {
            this.freetime = freetime;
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

        public int getHouseAuthStatus() {
            return houseAuthStatus;
        }

        public void setHouseAuthStatus(int houseAuthStatus) {
            this.houseAuthStatus = houseAuthStatus;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsguizu() {
            return isguizu;
        }

        public void setIsguizu(int isguizu) {
            this.isguizu = isguizu;
        }

        public int getIswanshan() {
            return iswanshan;
        }

        public void setIswanshan(int iswanshan) {
            this.iswanshan = iswanshan;
        }

        public String getJinbi() {
            return jinbi;
        }

        public void setJinbi(String jinbi) {
            this.jinbi = jinbi;
        }

        public int getJobAuthStatus() {
            return jobAuthStatus;
        }

        public void setJobAuthStatus(int jobAuthStatus) {
            this.jobAuthStatus = jobAuthStatus;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public int getLianxuqiandao() {
            return lianxuqiandao;
        }

        public void setLianxuqiandao(int lianxuqiandao) {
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

        public int getMessagealert() {
            return messagealert;
        }

        public void setMessagealert(int messagealert) {
            this.messagealert = messagealert;
        }

        public int getMessagenum() {
            return messagenum;
        }

        public void setMessagenum(int messagenum) {
            this.messagenum = messagenum;
        }

        public double getMi() {
            return mi;
        }

        public void setMi(double mi) {
            this.mi = mi;
        }

        public int getMobileAuthStatus() {
            return mobileAuthStatus;
        }

        public void setMobileAuthStatus(int mobileAuthStatus) {
            this.mobileAuthStatus = mobileAuthStatus;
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

        public int getRealAuthStatus() {
            return realAuthStatus;
        }

        public void setRealAuthStatus(int realAuthStatus) {
            this.realAuthStatus = realAuthStatus;
        }

        public int getRealNameAuthStatus() {
            return realNameAuthStatus;
        }

        public void setRealNameAuthStatus(int realNameAuthStatus) {
            this.realNameAuthStatus = realNameAuthStatus;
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

        public int getUserlevel() {
            return userlevel;
        }

        public void setUserlevel(int userlevel) {
            this.userlevel = userlevel;
        }

        public String getVideoPrice() {
            return videoPrice;
        }

        public void setVideoPrice(String videoPrice) {
            this.videoPrice = videoPrice;
        }

        public int getVideoStatus() {
            return videoStatus;
        }

        public void setVideoStatus(int videoStatus) {
            this.videoStatus = videoStatus;
        }

        public int getVoiceAuthStatus() {
            return voiceAuthStatus;
        }

        public void setVoiceAuthStatus(int voiceAuthStatus) {
            this.voiceAuthStatus = voiceAuthStatus;
        }

        /**
         * Returns the price text as stored, null until set; no format or sign check is made on it.
         */
        public String getVoicePrice() {
            return voicePrice;
        }

        public void setVoicePrice(String voicePrice) {
            this.voicePrice = voicePrice;
        }

        public int getVoiceStatus() {
            return voiceStatus;
        }

        public void setVoiceStatus(int voiceStatus) {
            this.voiceStatus = voiceStatus;
        }

        public int getYinpinzb() {
            return yinpinzb;
        }

        /**
         * Accepts any int; no other field is updated in response.
         */
        public void setYinpinzb(int yinpinzb) {
            this.yinpinzb = yinpinzb;
        }
    }
}
