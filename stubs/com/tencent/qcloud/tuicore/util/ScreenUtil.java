// Stand-in for TUIKit's TUICore (com.tencent.qcloud.tuicore, not served by the registry): dp to pixels.
package com.tencent.qcloud.tuicore.util;

import android.content.res.Resources;

public class ScreenUtil {
    public static int dip2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
