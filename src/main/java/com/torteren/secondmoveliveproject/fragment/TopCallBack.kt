/*
 * Handles the reply to a pin or unpin request: it hides the fragment's loading view, reloads the
 * list from page 1 when the code is 0, and shows the server message whatever the code.
 */
package com.torteren.secondmoveliveproject.fragment

import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import org.json.JSONException
import org.json.JSONObject

class TopCallBack(private val fragment: PersonalDynamicFragment) : SimpleCallBack<Any>() {
    override fun onSuccess(result: Any) {
        val res: String = result as String
        fragment.hideLoading()
        try {
            val jb = JSONObject(res)
            if (jb.getInt("code") == 0) {
                fragment.refreshData()
            }
            ToastUtils.showToast(jb.getString("msg"))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
    /**
     * A failed request only hides the loading view.
     */
    override fun onError(e: ApiException) {
        fragment.hideLoading()
    }
}
