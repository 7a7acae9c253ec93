/*
 * Reads the server's youth-mode status reply for MJFunctionSetActivity and starts one of two
 * youth-mode screens from that activity, each with a "status" extra of "youngMode". With code 0, a
 * data.youngMode string equal to "0" leads to YouthModeOpenActivity and any other value leads to
 * YouthModeActivity. Other codes and unparsable bodies open nothing.
 */
package com.torteren.secondmoveliveproject.mjui

import android.content.Intent

import com.torteren.secondmoveliveproject.activity.mine.youthmode.YouthModeActivity
import com.torteren.secondmoveliveproject.activity.mine.youthmode.YouthModeOpenActivity
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException

import org.json.JSONException
import org.json.JSONObject

class YouthModeStatusCallBack(private val activity: MJFunctionSetActivity) : SimpleCallBack<Any>() {
    override fun onSuccess(t: Any) {
        val str = t as String
        try {
            val jsonObject = JSONObject(str)
            // A reply without "code" reads as 0 here and so is handled as a success.
            val optInt = jsonObject.optInt("code")
            if (optInt == 0) {
                if ("0" == jsonObject.optJSONObject("data").optString("youngMode")) {
                    activity.startActivity(
                        Intent(
                            activity,
                            YouthModeOpenActivity::class.java
                        ).putExtra("status", "youngMode")
                    )
                    return
                } else {
                    activity.startActivity(
                        Intent(
                            activity,
                            YouthModeActivity::class.java
                        ).putExtra("status", "youngMode")
                    )
                    return
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onError(e: ApiException) {
    }
}
