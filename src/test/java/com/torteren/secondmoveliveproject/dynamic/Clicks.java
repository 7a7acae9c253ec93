package com.torteren.secondmoveliveproject.dynamic;

import java.lang.reflect.Field;

/** Butter Knife's one-click-per-frame flag is static and outlives Robolectric's looper: reset it between clicks. */
final class Clicks {
    private Clicks() {
    }

    static void reset() throws Exception {
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
