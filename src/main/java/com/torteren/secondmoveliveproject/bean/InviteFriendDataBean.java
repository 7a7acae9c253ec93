/*
 * Public fields only. The invite code and the two texts are strings, and the two rates are
 * doubles.
 */
package com.torteren.secondmoveliveproject.bean;

/** Invite screen data: the user's invite code, the activity rules and the reward rates. */
public class InviteFriendDataBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String yaoqingma;
        public String huodongguize;
        public String subordinatereward;
        public double giftInvite;
        public double rechargeInvite;
    }
}
