/*
 * Prints the completion code and description of an IM operation to standard output and does
 * nothing else.
 */
package com.by.im.ui

import com.tencent.imsdk.v2.V2TIMCompleteCallback

class LogCompleteCallback(private val chatFragment: ChatFragment) : V2TIMCompleteCallback<Any?> {
    override fun onComplete(code: Int, desc: String?, message: Any?) {
        System.out.println("------> $code $desc")
    }
}
