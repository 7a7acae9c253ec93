/*
 * Handles the server reply to the write-off request sent from MJFunctionSetActivity. A JSON body
 * with code 0 logs the user out through MineFourFragmentCSSJ1 and closes the activity, and any
 * other code shows the reply's msg as a toast.
 */
package com.torteren.secondmoveliveproject.mjui

import com.torteren.secondmoveliveproject.fragment.MineFourFragmentCSSJ1
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil

import org.json.JSONException
import org.json.JSONObject

class LogoutCallBack(private val activity: MJFunctionSetActivity) : SimpleCallBack<Any>() {
    override fun onSuccess(t: Any) {
        val str = t as String
        try {
            val jsonObject = JSONObject(str)
            val optInt = jsonObject.optInt("code")
            // optInt gives 0 when "code" is absent, so a reply without that key is treated as
            // success too.
            if (optInt == 0) {
                MineFourFragmentCSSJ1.logout(activity)
                activity.finish()
            } else {
                ToastUtil.toastShortMessage(jsonObject.optString("msg"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onError(e: ApiException) {}
}
