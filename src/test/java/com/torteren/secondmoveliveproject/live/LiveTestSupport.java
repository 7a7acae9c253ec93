package com.torteren.secondmoveliveproject.live;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

/** Test support: ButterKnife's click debounce is one static flag, re-enabled by a main-looper post that an earlier test may have left unrun. */
final class LiveTestSupport {
    private LiveTestSupport() {
    }

    static void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
