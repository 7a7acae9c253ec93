/*
 * Loads the height options from a JSON reply. On code 0 the whole body is parsed by Gson into
 * EditShenGaoBean and its data list becomes activity.heightList; on any other code the server msg
 * is toasted. Error replies and bad JSON leave the list unchanged.
 */
package com.torteren.secondmoveliveproject.activity.mine

import com.google.gson.Gson
import com.torteren.secondmoveliveproject.bean.EditShenGaoBean
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import org.json.JSONException
import org.json.JSONObject

class HeightListCallback(private val activity: EditDataActivity) : SimpleCallBack<Any?>() {

    override fun onSuccess(t: Any?) {
        val str = t as String
        try {
            val jsonObject = JSONObject(str)
            if (jsonObject.getInt("code") == 0) {
                val editShenGaoBean = Gson()
                    .fromJson(str, EditShenGaoBean::class.java)
                // The old list is emptied before the field points at the new one, so any other
                // holder of the old list also sees it empty.
                activity.heightList.clear()
                activity.heightList = editShenGaoBean.data
            } else {
                ToastUtils.showToast(jsonObject.getString("msg"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onError(e: ApiException) {}
}
