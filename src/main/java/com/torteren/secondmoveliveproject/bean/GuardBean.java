/*
 * Every DataBean field is public and also has a getter. onlinestatus and type are ints, while
 * everything else is a String, so numbers such as intimacy, days, sex and age must be parsed
 * before use. data stays null if nothing fills it.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * A list of users tied to the logged-in one by intimacy: whom I guard, who guards me, my intimacy
 * list and my call records all arrive in this shape.
 */
public class GuardBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /** The other user's remark name, set by the logged-in user (may be empty). */
        public String bgbeizhu;
        /** 0 or 1 shows the online label. */
        public int onlinestatus;
        /** For call records: 2 is a video call, else a voice call. */
        public int type;
        public String userId;
        public String beiUserId;
        public String pic;
        public String nick;
        public String sex;
        public String yearOld;
        /**
         * Kept as text, so sorting users by intimacy needs a numeric parse; a string comparison
         * would put "10" before "9".
         */
        public String intimacy;
        public String days;
        public String medal;
        public String isVip;
        public String createtime;

        public String getUserId() {
            return userId;
        }

        public String getBeiUserId() {
            return beiUserId;
        }

        public String getPic() {
            return pic;
        }

        public String getNick() {
            return nick;
        }

        public String getSex() {
            return sex;
        }

        public String getYearOld() {
            return yearOld;
        }

        public String getIntimacy() {
            return intimacy;
        }

        public String getDays() {
            return days;
        }

        public String getMedal() {
            return medal;
        }

        public String getIsVip() {
            return isVip;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
