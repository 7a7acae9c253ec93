/*
 * One shared timestamp backs five click checks that behave the same, so a tap accepted by any of
 * them blocks all the others for 500 ms. The VIP helpers reduce an untyped flag to a comparison
 * with the text "1". isVip reads the flag from the stored profile, while the badge and name
 * helpers take it from the caller.
 */
package com.torteren.secondmoveliveproject.utils;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;

/**
 * The click guard that the publish, reply and room buttons pass through (a second tap within
 * MIN_CLICK_INTERVAL of the last one that went through is dropped), the VIP gate of the publish and
 * reply buttons (isVip), and the VIP badge and name style of user lists (isVip 1 is a VIP).
 */
public final class VipUtils {
    private static final long MIN_CLICK_INTERVAL = 500;
    /**
     * Starts at 0, so the very first call passes.
     */
    private static long lastClickTime;

    private VipUtils() {
    }

    public static boolean isClickAllowed() {
        long now = System.currentTimeMillis();
        // Example: with a tap accepted at 1000, a tap at 1400 gives 400 < 500 and is refused
        // without moving the stamp, so a tap at 1500 passes.
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /** Whether the logged-in user is a VIP: vipMap.isVip "1" in the stored profile. */
    public static boolean isVip() {
        // getUserInfo always returns non-null data, so only a missing vipMap needs the null check.
        MinePersonalBean.DataBean.VipMap vipMap = UserInfoHelper.getUserInfo(BaseAppLication.getAppContext()).getData().getVipMap();
        return vipMap != null && vip(vipMap.getIsVip());
    }

    public static boolean check() {
        return isClickAllowed();
    }

    public static boolean isAllowed() {
        return isClickAllowed();
    }

    public static boolean canClick() {
        return isClickAllowed();
    }

    public static boolean isNotFastClick() {
        return isClickAllowed();
    }

    public static boolean canShowReply() {
        return isClickAllowed();
    }

    /** Top margin of the two-column seat grid, in pixels. */
    public static int getTopMargin() {
        // 20 dp converted to pixels with the system display density; at density 3 this is 60.
        return (int) (20 * Resources.getSystem().getDisplayMetrics().density);
    }

    private static boolean vip(Object isVip) {
        // String.valueOf lets any type count: the text "1" and the Integer 1 both match, but 1.0
        // prints as "1.0" and does not.
        return isVip != null && "1".equals(String.valueOf(isVip));
    }

    public static void showVipIcon(Object isVip, ImageView ivVip) {
        if (ivVip != null) {
            ivVip.setVisibility(vip(isVip) ? View.VISIBLE : View.GONE);
        }
    }

    public static void showVip(Object isVip, ImageView ivVip) {
        showVipIcon(isVip, ivVip);
    }

    public static void setVipIcon(Object isVip, ImageView ivVip) {
        showVipIcon(isVip, ivVip);
    }

    public static void applyVipStyle(Object isVip, TextView name) {
        // Non-VIPs get no colour change here, so the text keeps whatever colour the view already
        // had.
        if (name != null && vip(isVip)) {
            name.setTextColor(Color.parseColor("#FF4A4A"));
        }
    }
}
