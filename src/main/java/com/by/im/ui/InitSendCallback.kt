/*
 * Defers a send until initialization finishes: success calls startSend with the stored url, type
 * and name, and failure only hides the loading state.
 */
package com.by.im.ui

import com.torteren.secondmoveliveproject.utils.oss.InitCallback

class InitSendCallback(
    private val chatFragment: ChatFragment,
    private val url: String,
    private val type: Int,
    private val name: String
) : InitCallback() {
    override fun initSucess() {
        super.initSucess()
        chatFragment.startSend(url, type, name)
    }

    override fun initFail() {
        super.initFail()
        chatFragment.hideLoading()
    }
}
