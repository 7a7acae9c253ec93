/*
 * Asks the server to start an automatic match for a given type and reports the outcome through one
 * LiveData. startAutoMatch sends the request with the token and timestamp flags set. The anonymous
 * callback parses the JSON reply and posts a fresh wrapper for code 0. For any other code, or a
 * network error, it posts a wrapper with code -1 and the server or exception message.
 */
package com.torteren.secondmoveliveproject.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torteren.secondmoveliveproject.bean.BaseWrapperBean
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException

import org.json.JSONException
import org.json.JSONObject

class AutoMatchViewModel : ViewModel() {
    @JvmField var autoMatchResult = MutableLiveData<BaseWrapperBean<Boolean>>()

    fun startAutoMatch(type: String) {
        EasyHttp.post(BaseNetWorkAllApi.APP_AUTO_MATCH)
            .params("type", type)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(data: String?) {
                    val response = data
                    try {
                        val jsonObject = JSONObject(response)
                        val code = jsonObject.getInt("code")
                        // Any non-zero server code is collapsed to -1, so a reply like
                        // {"code":3,"msg":"busy"} reaches observers as code -1 with msg "busy";
                        // the original code is not kept.
                        if (code == 0) {
                            autoMatchResult.postValue(BaseWrapperBean())
                        } else {
                            val msg = jsonObject.getString("msg")
                            val noNetBody = BaseWrapperBean<Boolean>()
                            noNetBody.code = -1
                            noNetBody.msg = msg
                            autoMatchResult.postValue(noNetBody)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: ApiException) {
                    val noNetBody = BaseWrapperBean<Boolean>()
                    noNetBody.code = -1
                    noNetBody.msg = e.message
                    autoMatchResult.postValue(noNetBody)
                    e.message + "=="
                }
            })

    }
}
