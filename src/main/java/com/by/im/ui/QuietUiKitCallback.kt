/*
 * UI-kit callback whose success, error and progress handlers all ignore their results, so the
 * caller gets no feedback.
 */
package com.by.im.ui

import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback

class QuietUiKitCallback(private val fragment: ChatFragment) : IUIKitCallback<Any?>() {

    override fun onSuccess(o: Any?) {
    }

    override fun onError(s: String?, i: Int, s1: String?) {
    }

    override fun onProgress(o: Any?) {
    }
}
