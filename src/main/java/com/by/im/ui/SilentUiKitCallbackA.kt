/*
 * An IM UI callback that ignores success, error and progress, so the caller gets no feedback from
 * the operation.
 */
package com.by.im.ui

import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback

class SilentUiKitCallbackA(private val chatFragment: ChatFragment) : IUIKitCallback<Any?>() {
    override fun onSuccess(data: Any?) {}

    override fun onError(module: String?, errCode: Int, errMsg: String?) {}

    override fun onProgress(progress: Any?) {}
}
