package com.torteren.secondmoveliveproject.home;

import java.lang.reflect.Field;

/**
 * Click guards that keep static state across tests while Robolectric's clock and looper restart:
 * ButterKnife's one-click-per-frame flag and the lists' 800 ms double-tap guard.
 */
public final class Clicks {
    private Clicks() {
    }

    public static void reset() throws Exception {
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }
}
