/*
 * Sends circle requests whose bodies are JSON built by Gson from caller-supplied maps. Replies are
 * deserialized with Gson TypeToken subclasses into WrapperBean values and posted to LiveData
 * fields. fetchSignInInfo and fetchOnlineUsers use anonymous callbacks that write signInInfo and
 * onlineUserList. circleSignIn hands its reply to ActionCallBack, which writes actionResult.
 * SignInCallback and StatisticsCallBack follow the same pattern for commonResult and statistics.
 * On every error path a new bean with code -1 and the exception message is posted, while on
 * success the server's parsed wrapper is posted unchanged.
 */
package com.torteren.secondmoveliveproject.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleOnlineUserBean
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInListBean
import com.torteren.secondmoveliveproject.bean.circle.CircleStatisticsBean
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException

class CircleViewModel : ViewModel() {
    // 通用请求结果
    var commonResult = MutableLiveData<WrapperBean<Any>>()

    // 成员在圈签到信息
    var signInInfo = MutableLiveData<WrapperBean<CircleSignInInfoBean>>()

    // 在线用户列表
    var onlineUserList = MutableLiveData<WrapperBean<ArrayList<CircleOnlineUserBean>>>()

    // 签到列表
    private var signInList = MutableLiveData<WrapperBean<ArrayList<CircleSignInListBean>>>()

    // 操作结果
    var actionResult = MutableLiveData<WrapperBean<Any>>()

    // 成员统计
    var statistics = MutableLiveData<WrapperBean<CircleStatisticsBean>>()

    // ==================== 签到相关 ====================

    /**
     * 获取圈子成员签到信息
     */
    fun fetchSignInInfo(params: HashMap<String, Any>) {
        // The whole map is serialized into a single JSON body sent through upJson, so keys become
        // JSON field names and values must be types Gson can serialize.
        val jsonParams = com.google.gson.Gson().toJson(params)
        EasyHttp.post(BaseNetWorkAllApi.CIRCLE_SIGN_IN_INFO)
            .upJson(jsonParams)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(o: String?) {
                    val json = o
                    // The TypeToken subclass keeps the generic arguments, so Gson fills data with
                    // CircleSignInInfoBean instead of a generic map. Nothing here catches a parse
                    // exception, and a null body makes fromJson return null, which is then posted
                    // as is.
                    val baseBean = com.google.gson.Gson().fromJson<WrapperBean<CircleSignInInfoBean>>(json, SignInInfoType().type)
                    signInInfo.postValue(baseBean)
                }

                override fun onError(e: ApiException) {
                    // A fresh bean marks the failure with code -1 and carries the exception
                    // message. No server reply is involved.
                    val baseBean = WrapperBean<CircleSignInInfoBean>()
                    baseBean.code = -1
                    baseBean.msg = e.message
                    signInInfo.postValue(baseBean)
                }
            })
    }

    /**
     * 获取在线用户列表
     */
    fun fetchOnlineUsers(params: HashMap<String, Any>) {
        val jsonParams = com.google.gson.Gson().toJson(params)
        EasyHttp.post(BaseNetWorkAllApi.CIRCLE_ONLINE_USER)
            .upJson(jsonParams)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(o: String?) {
                    val json = o
                    // This follows the same flow as fetchSignInInfo, but OnlineUserListType types
                    // data as a list of CircleOnlineUserBean.
                    val baseBean = com.google.gson.Gson().fromJson<WrapperBean<ArrayList<CircleOnlineUserBean>>>(json, OnlineUserListType().type)
                    onlineUserList.postValue(baseBean)
                }

                override fun onError(e: ApiException) {
                    // Errors post code -1 with the message to onlineUserList.
                    val baseBean = WrapperBean<ArrayList<CircleOnlineUserBean>>()
                    baseBean.code = -1
                    baseBean.msg = e.message
                    onlineUserList.postValue(baseBean)
                }
            })
    }

    /**
     * 圈子签到
     */
    fun circleSignIn(params: HashMap<String, Any?>) {
        // Map values may be null here. The reply goes through ActionCallBack into actionResult
        // instead of a LiveData of its own.
        EasyHttp.post(BaseNetWorkAllApi.CIRCLE_SIGN_IN)
            .upJson(com.google.gson.Gson().toJson(params))
            .execute(ActionCallBack(this))
    }

    // ==================== 内部类 ====================

    class SignInCallback(private val viewModel: CircleViewModel) : SimpleCallBack<String>() {
        /**
         * Forwards the whole parsed reply into commonResult, with data typed as Any.
         */
        override fun onSuccess(o: String?) {
            val json = o
            val baseBean = com.google.gson.Gson().fromJson<WrapperBean<Any>>(json, CommonResultType().type)
            viewModel.commonResult.postValue(baseBean)
        }

        override fun onError(e: ApiException) {
            val baseBean = WrapperBean<Any>()
            baseBean.code = -1
            baseBean.msg = e.message
            viewModel.commonResult.postValue(baseBean)
        }

        /**
         * With data typed as Any, Gson turns a JSON object in data into a LinkedTreeMap and JSON
         * numbers into Double.
         */
        class CommonResultType : com.google.gson.reflect.TypeToken<WrapperBean<Any>>()
    }

    /**
     * circleSignIn is the method in this class that creates this callback. It posts either the
     * parsed reply or an error bean to actionResult.
     */
    class ActionCallBack(private val viewModel: CircleViewModel) : SimpleCallBack<String>() {
        override fun onSuccess(o: String?) {
            val json = o
            val baseBean = com.google.gson.Gson().fromJson<WrapperBean<Any>>(json, ActionResultType().type)
            viewModel.actionResult.postValue(baseBean)
        }

        /**
         * Errors post code -1 with the exception message, as in the other callbacks.
         */
        override fun onError(e: ApiException) {
            val baseBean = WrapperBean<Any>()
            baseBean.code = -1
            baseBean.msg = e.message
            viewModel.actionResult.postValue(baseBean)
        }

        class ActionResultType : com.google.gson.reflect.TypeToken<WrapperBean<Any>>()
    }

    /**
     * Fills statistics with a WrapperBean whose data is parsed as CircleStatisticsBean.
     */
    class StatisticsCallBack(private val viewModel: CircleViewModel) : SimpleCallBack<String>() {
        override fun onSuccess(o: String?) {
            val json = o
            val baseBean = com.google.gson.Gson().fromJson<WrapperBean<CircleStatisticsBean>>(json, StatisticsResultType().type)
            viewModel.statistics.postValue(baseBean)
        }

        override fun onError(e: ApiException) {
            val baseBean = WrapperBean<CircleStatisticsBean>()
            baseBean.code = -1
            baseBean.msg = e.message
            viewModel.statistics.postValue(baseBean)
        }

        /**
         * This token fixes the data type as CircleStatisticsBean for Gson.
         */
        class StatisticsResultType : com.google.gson.reflect.TypeToken<WrapperBean<CircleStatisticsBean>>()
    }

    // 获取泛型用的 Type 引用
    class SignInInfoType : com.google.gson.reflect.TypeToken<WrapperBean<CircleSignInInfoBean>>()
    /**
     * These are the type references read by the anonymous callbacks above. A new instance is
     * created for each reply just to read its type.
     */
    class OnlineUserListType : com.google.gson.reflect.TypeToken<WrapperBean<ArrayList<CircleOnlineUserBean>>>()

}
