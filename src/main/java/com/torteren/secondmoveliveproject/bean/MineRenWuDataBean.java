/*
 * Each DataBean is one task with its type, display name, English key, description, picture, a
 * diamond reward string and a complete flag. Everything is read through getters.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/** The task center's tasks: newbie (type 1) and daily (type 2), each with its reward and state. */
public class MineRenWuDataBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int type;
        private String taskname;
        /** PERFECT_INFO, REAL_NAME, RECHARGE_FIRST, DYNAMIC_COMMEND, VOICE_SIGNATURE... */
        private String tasknameEn;
        private String taskDesc;
        private String pic;
        /**
         * A String, so showing it needs no conversion but adding rewards together does.
         */
        private String diamonds;
        private boolean complete;

        public int getType() {
            return type;
        }

        public String getTaskname() {
            return taskname;
        }

        public String getTasknameEn() {
            return tasknameEn;
        }

        public String getTaskDesc() {
            return taskDesc;
        }

        public String getPic() {
            return pic;
        }

        public String getDiamonds() {
            return diamonds;
        }

        /**
         * No setter exists here, so this flag changes only when a new bean is built.
         */
        public boolean isComplete() {
            return complete;
        }
    }
}
