/*
 * Sends a diamond recharge request for a given id and money amount and publishes the result
 * through rechargeResult. On success that is the parsed payment response; on error it is a wrapper
 * with code -1 and the error message.
 */
package com.torteren.secondmoveliveproject.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.secondmoveliveproject.bean.H5WXPayBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams

class RechargeViewModel : ViewModel() {
    @JvmField
    var rechargeResult = MutableLiveData<WrapperBean<H5WXPayBean>>()
    fun recharge(id: String, money: String) {
        val params = HttpParams()
        params.put("id", id)
        params.put("money", money)
        // Both values go as form params, and the request carries the access token and timestamp
        // flags.
        EasyHttp.post(BaseNetWorkAllApi.h5_diamondRecharge).params(params).accessToken(true).timeStamp(true).execute(object : SimpleCallBack<Any>() {
            override fun onSuccess(o: Any?) {
                val str = o as String
                // The response is posted as parsed, so observers must check the server's code
                // themselves before using the payment fields.
                val mGetH5WXPayBean: WrapperBean<H5WXPayBean> = Gson().fromJson(str, object : TypeToken<WrapperBean<H5WXPayBean>>(){}.type)
                rechargeResult.postValue(mGetH5WXPayBean)
            }

            override fun onError(e: ApiException) {
                val mGetH5WXPayBean = WrapperBean<H5WXPayBean>()
                mGetH5WXPayBean.code = -1
                mGetH5WXPayBean.msg = e.message
                rechargeResult.postValue(mGetH5WXPayBean)
            }

        })
    }
}
