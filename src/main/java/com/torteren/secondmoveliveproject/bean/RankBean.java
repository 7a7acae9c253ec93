/*
 * Holds one ranking response as a list of DataBean rows. The same row class serves every board, so
 * a caller chooses which group of getters to read based on the board it asked for. Fields from the
 * other groups stay at Java defaults: null for strings and 0 for ints. For example, a couple row
 * still answers getUserId with 0.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * The answer of APP_RankList: one list of entries. A person entry (wealth/charm) fills userId,
 * nick, pic and the totals; a couple entry (love) the A/B pair and totalIntimacy; a family entry
 * the family fields and totalPrestige.
 */
public class RankBean {
    private int code;
    private String msg;
    /**
     * The list is kept in received order and nothing here sorts it, so a row's rank is its index
     * plus one only if the response arrives sorted.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int userId;
        private String nick;
        private String pic;
        private int sex;
        /**
         * yearOld is a string, not a number, so parse it before any comparison.
         */
        private String yearOld;
        private String mySign;
        private String medal;
        private String isVip;
        private String voiceSignature;
        private String voiceSignatureSeconds;
        /**
         * All the totals are strings, so sorting or summing them needs parsing first; compared as
         * text, "9" sorts after "10".
         */
        private String totalMoney;
        private String totalMeiLi;
        /**
         * userIdA and userIdB are ints that default to 0 when absent, so a 0 cannot be told apart
         * from a missing partner.
         */
        private int userIdA;
        private String nickA;
        private String picA;
        private int userIdB;
        private String nickB;
        private String picB;
        private String totalIntimacy;
        /**
         * Family rows carry no id of their own in this class, only the name, picture, notice and
         * totalPrestige.
         */
        private String familyName;
        private String familyHeadPic;
        private String familyNotice;
        private String totalPrestige;

        public int getUserId() {
            return userId;
        }

        public String getNick() {
            return nick;
        }

        public String getPic() {
            return pic;
        }

        public int getSex() {
            return sex;
        }

        public String getYearOld() {
            return yearOld;
        }

        public String getMySign() {
            return mySign;
        }

        public String getMedal() {
            return medal;
        }

        public String getIsVip() {
            return isVip;
        }

        public String getVoiceSignature() {
            return voiceSignature;
        }

        public String getVoiceSignatureSeconds() {
            return voiceSignatureSeconds;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getTotalMeiLi() {
            return totalMeiLi;
        }

        public int getUserIdA() {
            return userIdA;
        }

        public String getNickA() {
            return nickA;
        }

        public String getPicA() {
            return picA;
        }

        public int getUserIdB() {
            return userIdB;
        }

        public String getNickB() {
            return nickB;
        }

        public String getPicB() {
            return picB;
        }

        public String getTotalIntimacy() {
            return totalIntimacy;
        }

        public String getFamilyName() {
            return familyName;
        }

        public String getFamilyHeadPic() {
            return familyHeadPic;
        }

        public String getFamilyNotice() {
            return familyNotice;
        }

        public String getTotalPrestige() {
            return totalPrestige;
        }
    }
}
