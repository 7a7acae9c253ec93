/*
 * Wraps a room-admin response as a code and a list of DataBean entries, each with a sex, a numeric
 * user id, a picture and a nick. Every field has a setter, so entries can be built or edited in
 * code as well as filled from a response.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * A room's administrators (APP_getTheListOfRoomManagers).
 */
public class RoomAdminListGLBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * adminsex is an int that reads 0 when absent, the same as a real 0.
         */
        private int adminsex;
        /**
         * adminuserid is an int, while other room beans identify people by string ids such as
         * tengxuncode, so matching them needs a conversion.
         */
        private int adminuserid;
        private String adminpic;
        private String adminnick;

        public int getAdminsex() {
            return adminsex;
        }

        public void setAdminsex(int adminsex) {
            this.adminsex = adminsex;
        }

        public int getAdminuserid() {
            return adminuserid;
        }

        public void setAdminuserid(int adminuserid) {
            this.adminuserid = adminuserid;
        }

        public String getAdminpic() {
            return adminpic;
        }

        public void setAdminpic(String adminpic) {
            this.adminpic = adminpic;
        }

        public String getAdminnick() {
            return adminnick;
        }

        public void setAdminnick(String adminnick) {
            this.adminnick = adminnick;
        }

    }
}
