/*
 * Wraps a team response as a code, a message and a list of DataDTO people, each with two ids,
 * profile fields and an optional voice signature. No field has a setter, so readers walk getData
 * and only read each entry.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/** The users the current user invited (APP_tuandui). */
public class MyTeamDataBean {
    private int code;
    private String msg;
    private List<DataDTO> data;

    public String getMsg() {
        return msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * id and userId are separate ints; an absent one reads as 0, so 0 cannot be told apart
         * from a missing value.
         */
        private int id;
        private int userId;
        private String nick;
        private String pic;
        private int sex;
        /**
         * isVip is a string, while isReal is a boxed Integer that stays null when absent; unboxing
         * it into an int without a null check throws.
         */
        private String isVip;
        private Integer isReal;
        private String medal;
        private String sign;
        private String voiceSignature;
        /**
         * The seconds value is text, not a number, so parse it before using it in any arithmetic
         * or comparison.
         */
        private String voiceSignatureSeconds;

        public int getId() {
            return id;
        }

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

        public String getIsVip() {
            return isVip;
        }

        public Integer getIsReal() {
            return isReal;
        }

        public String getMedal() {
            return medal;
        }

        public String getSign() {
            return sign;
        }

        public String getVoiceSignature() {
            return voiceSignature;
        }

        public String getVoiceSignatureSeconds() {
            return voiceSignatureSeconds;
        }
    }
}
