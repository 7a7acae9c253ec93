// Stand-in for TUIKit's TIMCommon (com.tencent.qcloud.tuikit.timcommon, not served by the registry): dp to pixels.
package com.tencent.qcloud.tuikit.timcommon.util;

public class ScreenUtil {
    public static int dip2px(float dp) {
        return com.tencent.qcloud.tuicore.util.ScreenUtil.dip2px(dp);
    }
}
