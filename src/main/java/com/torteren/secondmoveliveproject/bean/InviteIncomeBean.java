/*
 * Public fields; supermoney is a string, so it must be parsed before summing coins across users.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/** Invited users and the coins each has brought in. */
public class InviteIncomeBean {
    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public int userid;
        public String pic;
        public String nick;
        public String supermoney;
    }
}
