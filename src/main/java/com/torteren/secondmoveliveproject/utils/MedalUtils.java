/*
 * Hides the medal view for null, empty or blank text; otherwise it shows the view and loads the
 * picture uncached.
 */
package com.torteren.secondmoveliveproject.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

/**
 * 贵族标识：有勋章图片时显示，没有时隐藏。
 */
public final class MedalUtils {
    private MedalUtils() {
    }

    public static void setMedal(Context context, String medal, ImageView view) {
        if (medal == null || TextUtils.isEmpty(medal.trim())) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            // Uncached, so a medal image replaced under the same address shows at once.
            GlideLoader.loadUncached(context, medal, view);
        }
    }
}
