/*
 * Holds an immutable message with the receiving user's id, the gift animation URL and a handled
 * flag. The two-argument constructor sets handled to false.
 */
package com.galsabex.common.event;

/**
 * Posted on EventBus when a gift has been sent, so the open chat with that user plays its animation.
 * A gift marked handled (sent with the third argument true) is not played again.
 */
public class GiftEvent {
    public final String userid;
    public final String svgaUrl;
    public final boolean handled;

    public GiftEvent(String userid, String svgaUrl, boolean handled) {
        this.userid = userid;
        this.svgaUrl = svgaUrl;
        this.handled = handled;
    }

    public GiftEvent(String userid, String svgaUrl) {
        this(userid, svgaUrl, false);
    }
}
