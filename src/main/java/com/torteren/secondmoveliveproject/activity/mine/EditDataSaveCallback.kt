/*
 * Handles the reply to saving edited profile data by hiding loading and showing the server's msg
 * text, whatever the code value is. A reply without a numeric code field throws at getInt, lands
 * in the catch and shows no toast; an error reply only hides loading.
 */
package com.torteren.secondmoveliveproject.activity.mine

import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import org.json.JSONException
import org.json.JSONObject

class EditDataSaveCallback(private val activity: EditDataActivity) : SimpleCallBack<Any?>() {

    override fun onSuccess(t: Any?) {
        val str = t as String
        activity.hideLoading()
        try {
            val jsonObject = JSONObject(str)
            jsonObject.getInt("code")
            ToastUtils.showToast(jsonObject.getString("msg"))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onError(e: ApiException) {
        activity.hideLoading()
    }
}
