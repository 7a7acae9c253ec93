/*
 * Reflection resets static click-guard fields so that each test's first tap is accepted. Tests
 * call it before any tap that follows other taps.
 */
package com.torteren.secondmoveliveproject.home;

import java.lang.reflect.Field;

/**
 * Click guards that keep static state across tests while Robolectric's clock and looper restart:
 * ButterKnife's one-click-per-frame flag and the double-tap guards' last tap (the lists' 800 ms guard, the app's
 * ClickUtils and VipUtils, the dynamics feed's load guard), some of which read the wall clock.
 */
public final class Clicks {
    private Clicks() {
    }

    public static void reset() throws Exception {
        // ButterKnife's static enabled flag is set to true. The null receiver works because the
        // field is static.
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Each class must declare a static long lastClickTime, or getDeclaredField throws. Writing
        // 0 puts the last tap far in the past, so the next tap passes whether the guard reads the
        // looper clock or the wall clock.
        for (Class<?> guard : new Class<?>[]{com.luck.picture.lib.utils.DoubleUtils.class,
                com.torteren.secondmoveliveproject.utils.ClickUtils.class, com.torteren.secondmoveliveproject.utils.VipUtils.class,
                com.torteren.secondmoveliveproject.fragment.HotDynamicNewFragment.class}) {
            Field last = guard.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        }
    }
}
