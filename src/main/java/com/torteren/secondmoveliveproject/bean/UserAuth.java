/*
 * Maps only data, a list of badges, each with a name, a status and two logo strings.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * A user's verification badges (APP_USERAUTHSTATUS): status 2 is a passed verification, shown with
 * its logo; any other status shows the grey logo.
 */
public class UserAuth {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String authName;
        /**
         * Reads 0 when absent, and 0 is not 2, so such a badge falls in the not-passed case.
         */
        private int status;
        private String logo;
        private String blackLogo;

        public String getAuthName() {
            return authName;
        }

        public int getStatus() {
            return status;
        }

        public String getLogo() {
            return logo;
        }

        public String getBlackLogo() {
            return blackLogo;
        }
    }
}
