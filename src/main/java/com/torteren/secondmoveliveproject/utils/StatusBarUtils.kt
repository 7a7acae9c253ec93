/*
 * Adds a Context property that gives the status bar height in pixels. It reads the platform's
 * status_bar_height dimension and falls back to 24dp when that resource is not found.
 */
package com.torteren.secondmoveliveproject.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

val Context.statusBarHeight: Int
    get() {
        //获取status_bar_height资源的ID
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when no such resource exists, so only a positive ID is used.
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            return resources.getDimensionPixelSize(resourceId)
        }
        //获取不到时按24dp计算
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            24f, Resources.getSystem().displayMetrics
        ).toInt()
    }
