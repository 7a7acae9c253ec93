/*
 * A holder of six string fields that has getters only. With no setters or constructor arguments,
 * the fields stay null unless they are set reflectively.
 */
package com.torteren.secondmoveliveproject.view;

/**
 * A broadcast shown in the floating banner: type "charge" (userName topped up money), "gif"
 * (userName sent giftname to touname) or "svip" (userName opened vip_name).
 */
public class VipMsgEvent {
    private String type;
    private String userName;
    private String money;
    private String touname;
    private String giftname;
    private String vip_name;

    /**
     * Callers choose how to read the other fields from this value; the fields that do not apply to
     * a given type may be null.
     */
    public String getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public String getMoney() {
        return money;
    }

    public String getTouname() {
        return touname;
    }

    public String getGiftname() {
        return giftname;
    }

    public String getVip_name() {
        return vip_name;
    }
}
