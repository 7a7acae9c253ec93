/*
 * Reports an initialisation result back to the chat fragment: success sends the pending message of
 * the stored type and content, and failure hides the loading indicator.
 */
package com.by.im.ui

import com.torteren.secondmoveliveproject.utils.oss.InitCallback

class ChatInitCallback(
    private val fragment: ChatFragment,
    private val type: Int,
    private val msgContent: String
) : InitCallback() {

    override fun initSucess() {
        super.initSucess()
        fragment.sendAfterInit(type, msgContent)
    }

    override fun initFail() {
        super.initFail()
        fragment.hideLoading()
    }
}
