/*
 * Event object carrying a refreshGuard string plus an optional gift URL and gift effects; the
 * constructor used decides which fields start set.
 */
package com.torteren.secondmoveliveproject.bean;

public class SendGiftEvent {
    /**
     * Fixed value shared by every instance; nothing in this class reads it.
     */
    public static final String TAG ="refresh";
    private String refreshGuard;
    // 礼物地址
    private String giftUrl;

    private String gifteffects;

    public SendGiftEvent(String refreshGuard, String gitUrl,String gifteffects) {
        this.refreshGuard = refreshGuard;
        this.giftUrl = gitUrl;
        this.gifteffects = gifteffects;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public String getGifteffects() {
        return gifteffects;
    }

    public void setGifteffects(String gifteffects) {
        this.gifteffects = gifteffects;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    /**
     * Leaves gifteffects null until its setter is called.
     */
    public SendGiftEvent(String refreshGuard,  String gitUrl) {
        this.refreshGuard = refreshGuard;
        this.giftUrl = gitUrl;
    }

    /**
     * Writes the same giftUrl field as setGiftUrl.
     */
    public void setGitUrl(String gitUrl) {
        this.giftUrl = gitUrl;
    }

    /**
     * Leaves both giftUrl and gifteffects null, so their getters return null until set.
     */
    public SendGiftEvent(String refreshGuard) {
        this.refreshGuard = refreshGuard;
    }

    public String getRefreshGuard() {
        return refreshGuard;
    }

    public void setRefreshGuard(String refreshGuard) {
        this.refreshGuard = refreshGuard;
    }
}
