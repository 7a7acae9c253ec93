/*
 * Holds a paged list response: code, count, error and page ints, a msg string, and a list of
 * DataBean user records. Each DataBean mixes private fields behind getter and setter pairs with
 * public fields such as definition, freetime and xingxiang, and nests a non-static VipMap. The
 * class only stores values and performs no checks, so every rule about ranges or presence lives
 * with the code that fills or reads it.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class NearbyPeopleBean {


    private int code;
    private int count;
    private int error;
    /**
     * msg is the only String in the envelope and stays null when unset. The int fields read 0
     * instead.
     */
    private String msg;
    /**
     * page is stored as received. Nothing here advances it or compares it with count, so paging
     * logic belongs to the caller.
     */
    private int page;
    /**
     * data stays null until it is set. Iterating getData() on an empty envelope throws
     * NullPointerException, and the getter hands out the stored list without copying it.
     */
    private List<DataBean> data;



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

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * DataBean is static nested, so it can be created without a NearbyPeopleBean. Its field names
     * are its mapping keys because none carries a serialized-name annotation.
     */
    public static class DataBean {

        private String address;
        private int age;//年龄
        /**
         * juli is a String, so sorting by distance needs parsing. Numeric order and string order
         * differ: "10" sorts before "9".
         */
        private String juli;//距离
        private String medal;
        private int texcode;
        /**
         * usercode and userid are ints here, whereas MinePersonalBean holds usercode as a String,
         * so matching a listed user to the signed-in profile needs a conversion.
         */
        private int usercode;
        private String usericon;
        private int userid;
        private String usernick;
        private String qianming;
        private int usersex;//性别

        private String nianshouru;
        private String shengao;
        private String tizhong;
        private String zhiyename;

        private int status;
        private int onlinestatus;
        /**
         * The voice signature is kept as two flat Strings, a URL and its length, rather than a
         * nested object. Both must be set together for playback code to have a matching pair.
         */
        private String voiceSignature;
        private String voiceSignatureSeconds;
        private int isReal;
        private int isBeckoning;//0-不召唤，1-召唤
        /**
         * definition and freetime are public with no accessors, so they are read directly as
         * item.definition and item.freetime. freetime reads 0 when never assigned.
         */
        public String definition;//默认主播
        public int freetime;//免费聊时长
        /**
         * vipMap is null until it is set, so calling getVipMap().getIsVip() on a user without VIP
         * data throws NullPointerException.
         */
        private VipMap vipMap;
        /**
         * xingxiang is public here with no accessor, unlike the private field with a getter in
         * MinePersonalBean.
         */
        public String xingxiang;

        /**
         * getIsReal and setIsReal are split apart by the vipMap accessors, but they still form a
         * plain pair over one int.
         */
        public int getIsReal() {
            return isReal;
        }


        public VipMap getVipMap() {
            return vipMap;
        }

        public void setVipMap(VipMap vipMap) {
            this.vipMap = vipMap;
        }

        public void setIsReal(int isReal) {
            this.isReal = isReal;
        }

        public int getIsBeckoning() {
            return isBeckoning;
        }

        public void setIsBeckoning(int isBeckoning) {
            this.isBeckoning = isBeckoning;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getOnlinestatus() {
            return onlinestatus;
        }

        public void setOnlinestatus(int onlinestatus) {
            this.onlinestatus = onlinestatus;
        }


        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getJuli() {
            return juli;
        }


        public void setJuli(String juli) {
            this.juli = juli;
        }

        public String getMedal() {
            return medal;
        }

        public void setMedal(String medal) {
            this.medal = medal;
        }

        public int getTexcode() {
            return texcode;
        }

        public void setTexcode(int texcode) {
            this.texcode = texcode;
        }

        public int getUsercode() {
            return usercode;
        }

        public void setUsercode(int usercode) {
            this.usercode = usercode;
        }

        public String getUsericon() {
            return usericon;
        }

        public void setUsericon(String usericon) {
            this.usericon = usericon;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getUsernick() {
            return usernick;
        }

        public void setUsernick(String usernick) {
            this.usernick = usernick;
        }


        public int getUsersex() {
            return usersex;
        }

        public void setUsersex(int usersex) {
            this.usersex = usersex;
        }

        public String getNianshouru() {
            return nianshouru;
        }

        public void setNianshouru(String nianshouru) {
            this.nianshouru = nianshouru;
        }

        public String getQianming() {
            return qianming;
        }

        public void setQianming(String qianming) {
            this.qianming = qianming;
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
         * VipMap is a non-static inner class of DataBean, so outside a mapper it is created as
         * item.new VipMap(). It is a separate type from the VipMap in MinePersonalBean despite the
         * identical fields.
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

    }
}
