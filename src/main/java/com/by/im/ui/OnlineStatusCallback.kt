/*
 * Parses an online-status response and updates the chat title bar from the first entry's
 * onlinestatus. With the alternate-title config, tv_state_mj is only shown or hidden. Otherwise
 * tv_state shows one label and colour for status 1, is hidden for status 2, and shows another
 * label for any other value. Failed parsing and empty data leave the title bar unchanged.
 */
package com.by.im.ui

import android.graphics.Color
import android.view.View
import com.google.gson.Gson
import com.galsabex.common.AppConfig
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.qcloud.tuikit.timcommon.UserOnlineBean
import org.json.JSONObject

class OnlineStatusCallback(private val fragment: ChatFragment) : SimpleCallBack<Any?>() {

    override fun onSuccess(o: Any?) {
        val str = o as String
        try {
            // getInt throws when code is missing; the broad catch below absorbs that failure along
            // with any Gson or view error.
            if (JSONObject(str).getInt("code") == 0) {
                val bean = Gson().fromJson(str, UserOnlineBean::class.java)
                // Only the first entry is read, and a null or empty list changes nothing.
                if (bean.data != null && bean.data.size > 0) {
                    // The alternate title view is only toggled; its text and colour are never set
                    // here.
                    if (AppConfig.useAltTitle) {
                        if (bean.data[0].onlinestatus == 1) {
                            fragment.chatView.getTitleBar().tv_state_mj.setVisibility(View.VISIBLE)
                        } else {
                            fragment.chatView.getTitleBar().tv_state_mj.setVisibility(View.GONE)
                        }
                    } else {
                        if (bean.data[0].onlinestatus == 1) {
                            fragment.chatView.getTitleBar().tv_state.setVisibility(View.VISIBLE)
                            fragment.chatView.getTitleBar().tv_state.setText("\u5728\u7ebf")
                            fragment.chatView.getTitleBar().tv_state.setTextColor(Color.parseColor("#3FE33F"))
                        } else if (bean.data[0].onlinestatus == 2) {
                            fragment.chatView.getTitleBar().tv_state.setVisibility(View.GONE)
                            fragment.chatView.getTitleBar().tv_state.setTextColor(Color.parseColor("#B0B4B0"))
                        } else {
                            fragment.chatView.getTitleBar().tv_state.setVisibility(View.VISIBLE)
                            fragment.chatView.getTitleBar().tv_state.setText("\u521a\u521a\u6765\u8fc7")
                            fragment.chatView.getTitleBar().tv_state.setTextColor(Color.parseColor("#B0B4B0"))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onError(e: ApiException?) {}
}
