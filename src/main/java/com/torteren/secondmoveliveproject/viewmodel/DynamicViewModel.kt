/*
 * Loads zone dynamic lists and sends award-claim requests over EasyHttp, posting the results to
 * LiveData fields. fetchDynamicList reads the reply with org.json to check code and extract the
 * data array, then converts that array to beans with Gson. getAward routes its reply through
 * DynamicActionCallBack into dynamicActionResult. LikeCallback builds a DynamicLikeResult for
 * dynamicLikeResult from values captured when the request was made. Local failures are reported as
 * status or code -1. On the list and award paths, a non-zero server code only shows a toast and
 * posts nothing.
 */
package com.torteren.secondmoveliveproject.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.ZoneDynamicBean
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil

import org.json.JSONException
import org.json.JSONObject

class DynamicViewModel : ViewModel() {
    // 动态列表
    var dynamicList = MutableLiveData<BaseObjectBean<ArrayList<ZoneDynamicBean>>>()

    private var dynamicListCache = MutableLiveData<BaseObjectBean<ArrayList<ZoneDynamicBean>>>()

    // 动态操作结果
    var dynamicActionResult = MutableLiveData<BaseObjectBean<Any>>()

    // 动态点赞结果
    var dynamicLikeResult = MutableLiveData<WrapperBean<DynamicLikeResult>>()

    /**
     * 获取动态列表
     */
    fun fetchDynamicList(pageNo: Int, otherId: String, userId: Int) {
        // The page number and userId are sent as decimal strings, and otherId is passed through
        // unchanged.
        EasyHttp.post(BaseNetWorkAllApi.APP_ZONE_DYNAMIC_LIST)
            .params("pageno", pageNo.toString())
            .params("otherId", otherId)
            .params("userId", userId.toString())
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(o: String?) {
                    val json = o
                    try {
                        val jsonObject = JSONObject(json)
                        // optInt returns 0 when code is missing or not numeric, so a reply with no
                        // code counts as success.
                        if (jsonObject.optInt("code") == 0) {
                            // optJSONArray returns null when data is absent or not an array.
                            // Calling toString on that null then throws, and the catch posts
                            // status -1.
                            val array = jsonObject.optJSONArray("data")
                            // Only the data array is re-serialized and handed to Gson with
                            // ZoneDynamicListType, which keeps the element type as
                            // ZoneDynamicBean.
                            val dataList: ArrayList<ZoneDynamicBean> = com.google.gson.Gson().fromJson<ArrayList<ZoneDynamicBean>>(array.toString(), ZoneDynamicListType().type)
                            val baseBean = BaseObjectBean<ArrayList<ZoneDynamicBean>>()
                            baseBean.data = dataList
                            baseBean.status = 200
                            dynamicList.postValue(baseBean)
                        } else {
                            // A non-zero code only shows the server msg. Nothing is posted, so
                            // observers keep the previous list value.
                            ToastUtil.toastShortMessage(jsonObject.optString("msg"))
                        }
                    } catch (e: Exception) {
                        // Parse failures post status -1 with the exception message.
                        val baseBean = BaseObjectBean<ArrayList<ZoneDynamicBean>>()
                        baseBean.status = -1
                        baseBean.msg = e.message
                        dynamicList.postValue(baseBean)
                        e.printStackTrace()
                    }
                }

                override fun onError(e: ApiException) {
                    val baseBean = BaseObjectBean<ArrayList<ZoneDynamicBean>>()
                    baseBean.status = -1
                    baseBean.msg = e.message
                    dynamicList.postValue(baseBean)
                }
            }
            )
    }

    /**
     * 领取打卡奖励; the result goes to dynamicActionResult.
     */
    fun getAward(otherId: String, userId: String, day: String) {
        // All three values are sent as the given strings. A DynamicActionCallBack bound to this
        // ViewModel handles the reply.
        EasyHttp.post(BaseNetWorkAllApi.APP_GET_AWARD)
            .params("otherId", otherId)
            .params("userId", userId)
            .params("day", day)
            .execute(DynamicActionCallBack(this))
    }

    // ==================== 内部类 ====================

    data class DynamicLikeResult(
        private val dynamicId: String,
        var position: Int,
        var isLike: Int
    ) {
        /**
         * The string form lists all three fields, including the private dynamicId.
         */
        override fun toString(): String =
            "DynamicLikeChange(dynamicId=$dynamicId, position=$position, isLike=$isLike)"
    }

    /**
     * The reply carries only code and msg, so this callback holds the dynamic id, list position
     * and like flag from the request and returns them in a DynamicLikeResult. That lets the
     * observer update the item at that position.
     */
    class LikeCallback(
        private val viewModel: DynamicViewModel,
        private val dynamicId: String,
        private val position: Int,
        private val isLike: String
    ) : SimpleCallBack<String>() {
        override fun onSuccess(o: String?) {
            val json = o
            try {
                // The reply is read with data as Any only so that code and msg can be copied. Its
                // data field is discarded.
                val dynamicLikeBean: WrapperBean<Any> =
                    com.google.gson.Gson().fromJson(json, DynamicLikeResultType().type)

                val result = WrapperBean<DynamicLikeResult>()
                result.code = dynamicLikeBean.code
                result.msg = dynamicLikeBean.msg
                // The result is built for any code, not just 0. isLike is parsed to an Int: "1"
                // gives 1, while a non-numeric string throws NumberFormatException, which the
                // catch turns into code -1.
                result.data = DynamicLikeResult(dynamicId, position, isLike.toInt())
                viewModel.dynamicLikeResult.postValue(result)
            } catch (e: Exception) {
                val baseBean = WrapperBean<DynamicLikeResult>()
                baseBean.code = -1
                baseBean.msg = e.message
                viewModel.dynamicLikeResult.postValue(baseBean)
                e.printStackTrace()
            }
        }

        /**
         * Transport errors post code -1 with the message and no DynamicLikeResult.
         */
        override fun onError(e: ApiException) {
            val baseBean = WrapperBean<DynamicLikeResult>()
            baseBean.code = -1
            baseBean.msg = e.message
            viewModel.dynamicLikeResult.postValue(baseBean)
        }

        class DynamicLikeResultType : com.google.gson.reflect.TypeToken<WrapperBean<Any>>()
    }

    // 泛型类型
    class ZoneDynamicListType : com.google.gson.reflect.TypeToken<ArrayList<ZoneDynamicBean>>()

    /**
     * Handles getAward replies with org.json rather than Gson.
     */
    class DynamicActionCallBack(private val viewModel: DynamicViewModel) : SimpleCallBack<String>() {
        override fun onSuccess(o: String?) {
            val json = o
            try {
                val jsonObject = JSONObject(json)
                // Code 0 posts a bean that carries only msg, leaving status at the bean's default.
                // Any other code shows msg as a toast and posts nothing.
                if (jsonObject.optInt("code") == 0) {
                    val baseBean = BaseObjectBean<Any>()
                    baseBean.msg = jsonObject.optString("msg")
                    viewModel.dynamicActionResult.postValue(baseBean)
                } else {
                    ToastUtil.toastShortMessage(jsonObject.optString("msg"))
                }
            } catch (e: JSONException) {
                // Only JSONException is caught, and a failed parse posts nothing beyond printing
                // the trace.
                e.printStackTrace()
            }
        }

        /**
         * Unlike parse errors, transport errors do post a bean, with status -1 and the message.
         */
        override fun onError(e: ApiException) {
            val baseBean = BaseObjectBean<Any>()
            baseBean.status = -1
            baseBean.msg = e.message
            viewModel.dynamicActionResult.postValue(baseBean)
        }
    }

}
