/*
 * Sends two POST requests through EasyHttp and turns each reply into a BaseObjectBean posted to a
 * LiveData the UI observes. recordChat handles its reply in an anonymous callback that writes
 * recordChatResult, while textFeedDeduction hands its reply to TextFeedDeductionCallback, which
 * writes recordActionStatus. Both parse the body with Gson into BaseWrapperBean: code 0 becomes
 * status 200, other server codes are forwarded as the status, and parse or transport failures
 * become status -1 with the exception message. postValue lets these callbacks deliver results from
 * any thread.
 */
package com.torteren.secondmoveliveproject.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.bean.BaseWrapperBean
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil

class CircleListViewModel : ViewModel() {
    // 聊天记录结果
    var recordChatResult = MutableLiveData<BaseObjectBean<String>>()

    // 记录动作状态
    var recordActionStatus = MutableLiveData<BaseObjectBean<Any>>()

    /**
     * 记录聊天内容
     */
    fun recordChat(content: String, otherId: Int) {
        // The type parameter is always "1", and otherId is sent as its decimal string. Every path
        // of the callback below posts exactly one value to recordChatResult.
        EasyHttp.post(BaseNetWorkAllApi.APP_RECORD_CHAT)
            .params("type", "1")
            .params("content", content)
            .params("otherId", otherId.toString())
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(o: String?) {
                    val json = o
                    try {
                        // A null body makes fromJson return null, so reading code throws and the
                        // catch below posts status -1.
                        val responseJson = com.google.gson.Gson().fromJson(json, BaseWrapperBean::class.java)
                        val baseBean = BaseObjectBean<String>()
                        if (responseJson.code == 0) {
                            // On success the bean carries back the content that was sent, not
                            // anything from the reply.
                            baseBean.data = content
                            baseBean.status = 200
                            recordChatResult.postValue(baseBean)
                        } else if (responseJson.code == 1007) {
                            val msg = responseJson.msg
                            // For code 1007, msg is split on underscores with trailing empty
                            // pieces dropped. "text_5" gives two pieces and toasts "text". "a_b_c"
                            // gives three pieces and toasts the text before the first underscore,
                            // "a". A msg with no underscore gives one piece and shows no toast.
                            val msgS = msg.split("_").dropLastWhile { it.isEmpty() }.toTypedArray()
                            if (msgS.size == 2) {
                                ToastUtils.showToastAsync(msgS[0])
                            } else if (msgS.size > 2) {
                                ToastUtils.showToastAsync(
                                    responseJson.msg.substring(
                                        0,
                                        responseJson.msg.indexOf("_")
                                    )
                                )
                            }
                            // Status carries 1007 itself and data stays unset, so observers can
                            // tell this case apart from success.
                            baseBean.status = responseJson.code
                            recordChatResult.postValue(baseBean)
                        } else {
                            // Any other code shows the server msg through ToastUtil rather than
                            // ToastUtils and forwards the code as the status.
                            ToastUtil.toastShortMessage(responseJson.msg)
                            baseBean.status = responseJson.code
                            recordChatResult.postValue(baseBean)
                        }
                    } catch (e: Exception) {
                        // Parse or field-access errors land here and post status -1 with the
                        // exception message.
                        val baseBean = BaseObjectBean<String>()
                        baseBean.status = -1
                        baseBean.msg = e.message
                        recordChatResult.postValue(baseBean)
                        e.printStackTrace()
                    }
                }

                // Transport or API failures take the same shape as parse failures, status -1 with
                // the message, so observers handle a single failure form.
                override fun onError(e: ApiException) {
                    val baseBean = BaseObjectBean<String>()
                    baseBean.status = -1
                    baseBean.msg = e.message
                    recordChatResult.postValue(baseBean)
                }
            })
    }

    /** Charges the text reply to the user whose IM id is given (文字消息扣费); the result goes to recordActionStatus. */
    fun textFeedDeduction(tengxuncode: String) {
        // touserid carries the given id. A new TextFeedDeductionCallback bound to this ViewModel
        // handles the reply.
        EasyHttp.post(BaseNetWorkAllApi.APP_TEXTFEEDEDUCTION)
            .params("touserid", tengxuncode)
            .execute(TextFeedDeductionCallback(this))
    }

    // 记录结果回调，写入 recordActionStatus
    class TextFeedDeductionCallback(private val viewModel: CircleListViewModel) : SimpleCallBack<String>() {
        /**
         * Maps the reply code onto recordActionStatus: 0 becomes status 200, 1002 is forwarded
         * without a toast, and any other code is toasted and forwarded. Each path posts one value.
         */
        override fun onSuccess(o: String?) {
            val json = o
            try {
                val responseJson = com.google.gson.Gson().fromJson(json, BaseWrapperBean::class.java)
                val baseBean = BaseObjectBean<Any>()
                if (responseJson.code == 0) {
                    baseBean.status = 200
                    viewModel.recordActionStatus.postValue(baseBean)
                } else if (responseJson.code == 1002) {
                    // 1002 is the only non-zero code that gets no toast, so the reaction is left
                    // to the observer.
                    baseBean.status = responseJson.code
                    viewModel.recordActionStatus.postValue(baseBean)
                } else {
                    ToastUtil.toastShortMessage(responseJson.msg)
                    baseBean.status = responseJson.code
                    viewModel.recordActionStatus.postValue(baseBean)
                }

            } catch (e: Exception) {
                val baseBean = BaseObjectBean<Any>()
                baseBean.status = -1
                baseBean.msg = e.message
                viewModel.recordActionStatus.postValue(baseBean)
                e.printStackTrace()
            }
        }

        /**
         * Transport errors post status -1 with the exception message, matching the parse-failure
         * path above.
         */
        override fun onError(e: ApiException) {
            val baseBean = BaseObjectBean<Any>()
            baseBean.status = -1
            baseBean.msg = e.message
            viewModel.recordActionStatus.postValue(baseBean)
        }
    }
}
