/*
 * Receives the result of the IM SDK profile push; both handlers are empty, so either outcome leads
 * to no action.
 */
package com.torteren.secondmoveliveproject.activity.mine

import com.tencent.imsdk.v2.V2TIMCallback

class SelfInfoCallback (private val owner: UserInfoCallBack) : V2TIMCallback {
    override fun onSuccess() {

    }

    override fun onError(code: Int, desc: String) {

    }
}
