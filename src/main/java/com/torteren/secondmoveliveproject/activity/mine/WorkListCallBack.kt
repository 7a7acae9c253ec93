/*
 * Loads the occupation categories. With code 0 the reply is parsed into EditDataWorkBean and its
 * data becomes the activity's workList; any other code shows the server's msg.
 */
package com.torteren.secondmoveliveproject.activity.mine

import com.google.gson.Gson
import com.torteren.secondmoveliveproject.bean.EditDataWorkBean
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException

import org.json.JSONException
import org.json.JSONObject

class WorkListCallBack(private val activity: EditDataActivity) : SimpleCallBack<Any?>() {
    override fun onSuccess(o: Any?) {
        val result: String = o as String
        try {
            val jsonObject = JSONObject(result)
            val code = jsonObject.getInt("code")
            if (code == 0) {
                val gson = Gson()
                val dataJson = gson.fromJson(result, EditDataWorkBean::class.java)
                // Clearing empties the previous list object before the property is pointed at the
                // new one, so anything still holding the old object sees it empty.
                activity.workList.clear()
                var workBeanList = dataJson.data
                // Nothing here redraws a list, so code that shows workList must refresh after
                // this.
                activity.workList = workBeanList
            } else {
                ToastUtils.showToast(jsonObject.getString("msg"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * The body is empty, so a failed request leaves workList as it was.
     */
    override fun onError(e: ApiException) {

    }
}
