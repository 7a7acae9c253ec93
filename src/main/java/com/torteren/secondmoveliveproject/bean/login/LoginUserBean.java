/*
 * Maps the log-in answer as code, msg and data, where data carries the token and a UserBean.
 * UserBean is nested in the outer class beside DataBean, not inside it, and each of its fields can
 * only be read from outside. All values are kept as the answer gives them, with no parsing.
 */
package com.torteren.secondmoveliveproject.bean.login;

/** Answer of the log-in and register calls: the session token and the user. */
public class LoginUserBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Returned as given. This class stores it nowhere else, so a caller must keep it for later
         * calls.
         */
        private String token;
        private UserBean user;

        public String getToken() {
            return token;
        }

        public UserBean getUser() {
            return user;
        }
    }

    /**
     * Static and public, so other code can name LoginUserBean.UserBean without holding a
     * LoginUserBean.
     */
    public static class UserBean {
        /**
         * The six int fields read 0 when absent; the rest are Strings and read null.
         */
        private int id;
        private int sex;
        private int states;
        /**
         * tengxuncode is an int here, as in SearchRoomDataBean, but a String in VoiceRoomDataBean.
         */
        private int tengxuncode;
        private int fansnum;
        private int iswanshan;
        /**
         * charmvalue, diamonds and jinbi are amounts held as text, so arithmetic on them needs
         * parsing and must handle null.
         */
        private String charmvalue;
        /**
         * This String differs from the outer int code of LoginUserBean, and getCode on each class
         * returns its own field.
         */
        private String code;
        /**
         * createtime and endonlinetime are text and are not parsed into dates.
         */
        private String createtime;
        private String diamonds;
        private String dongtai;
        private String dongtaiall;
        private String endonlinetime;
        private String fansnumall;
        private String friendmessage;
        private String giftfunction;
        private String guanzhu;
        private String invitationcode;
        private String jinbi;
        /**
         * lat and lon are coordinates kept as text, so parse them before use.
         */
        private String lat;
        private String loginname;
        private String lon;
        private String messagealert;
        private String mi;
        private String nearfunction;
        private String nick;
        /**
         * onlinestatus is a String here but an int in SearchUserDataBean, so comparisons across
         * the two need a conversion.
         */
        private String onlinestatus;
        private String pic;
        private String shipinstate;
        private String shipinzb;
        private String teenagers;
        private String usercode;
        private String yinpinzb;

        public int getId() {
            return id;
        }

        public int getSex() {
            return sex;
        }

        public int getStates() {
            return states;
        }

        public int getTengxuncode() {
            return tengxuncode;
        }

        public int getFansnum() {
            return fansnum;
        }

        public int getIswanshan() {
            return iswanshan;
        }

        public String getCharmvalue() {
            return charmvalue;
        }

        public String getCode() {
            return code;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getDiamonds() {
            return diamonds;
        }

        public String getDongtai() {
            return dongtai;
        }

        public String getDongtaiall() {
            return dongtaiall;
        }

        public String getEndonlinetime() {
            return endonlinetime;
        }

        public String getFansnumall() {
            return fansnumall;
        }

        public String getFriendmessage() {
            return friendmessage;
        }

        public String getGiftfunction() {
            return giftfunction;
        }

        public String getGuanzhu() {
            return guanzhu;
        }

        public String getInvitationcode() {
            return invitationcode;
        }

        public String getJinbi() {
            return jinbi;
        }

        public String getLat() {
            return lat;
        }

        public String getLoginname() {
            return loginname;
        }

        public String getLon() {
            return lon;
        }

        public String getMessagealert() {
            return messagealert;
        }

        public String getMi() {
            return mi;
        }

        public String getNearfunction() {
            return nearfunction;
        }

        public String getNick() {
            return nick;
        }

        public String getOnlinestatus() {
            return onlinestatus;
        }

        public String getPic() {
            return pic;
        }

        public String getShipinstate() {
            return shipinstate;
        }

        public String getShipinzb() {
            return shipinzb;
        }

        public String getTeenagers() {
            return teenagers;
        }

        public String getUsercode() {
            return usercode;
        }

        public String getYinpinzb() {
            return yinpinzb;
        }
    }
}
