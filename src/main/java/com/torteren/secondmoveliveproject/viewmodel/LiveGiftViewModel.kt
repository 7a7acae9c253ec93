/*
 * Sends HTTP POST requests through EasyHttp for unlocking another user's zone with a gift, a
 * pick-up list, adding, listing and deleting custom images, and gift wish records. Each outcome is
 * published to a MutableLiveData field that observers read. Responses arrive as raw JSON strings
 * and are parsed with JSONObject or Gson into BaseObjectBean (status, msg, data) or WrapperBean
 * (code, msg, data). The nested callback classes hold the ViewModel and write into its fields, and
 * some requests share a field. Failures from the transport layer are posted with status or code -1
 * and the exception message.
 */
package com.torteren.secondmoveliveproject.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.by.im.event.CrazyAdventureModifyStatusEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.bean.CustomImageBean
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean
import com.torteren.secondmoveliveproject.bean.PickUpBean
import com.torteren.secondmoveliveproject.bean.RedPackInfoBean
import com.torteren.secondmoveliveproject.bean.RedPackTaskBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import org.json.JSONException
import org.json.JSONObject

class LiveGiftViewModel : ViewModel() {

    // 解锁空间所需礼物结果
    val giftList: MutableLiveData<BaseObjectBean<IMGifsListDataBean.DataBean.GiftListBean?>> = MutableLiveData()
    // 解锁空间结果
    val unlockResult: MutableLiveData<BaseObjectBean<Any?>> = MutableLiveData()
    // 可拾取列表
    val pickUpList: MutableLiveData<BaseObjectBean<ArrayList<PickUpBean>?>> = MutableLiveData()
    /**
     * Filled by StringResultCallBack: status and msg always come from the response, data only when
     * its code is 0.
     */
    val stringResult: MutableLiveData<BaseObjectBean<String?>?> = MutableLiveData()
    /**
     * Filled by RedPackInfoCallBack; on success msg stays at BaseObjectBean's default.
     */
    val redPackInfo: MutableLiveData<BaseObjectBean<RedPackInfoBean?>?> = MutableLiveData()
    val redPackTask: MutableLiveData<BaseObjectBean<RedPackTaskBean?>> = MutableLiveData()
    /**
     * Filled by EventMapCallBack; on code 0 data is the caller's own map with the event added
     * under "eventBean".
     */
    val eventMap: MutableLiveData<BaseObjectBean<HashMap<String, Any?>?>> = MutableLiveData()
    /**
     * Receives wantGift results through MessageResultCallBack as status and msg only; data is
     * never set.
     */
    val messageResult: MutableLiveData<BaseObjectBean<Any?>?> = MutableLiveData()
    // 自定义形象列表
    val customImageList: MutableLiveData<WrapperBean<ArrayList<CustomImageBean>?>> = MutableLiveData()
    /**
     * Receives the parsed WrapperBean from addCustomImage unchanged, so code, msg and data are
     * exactly what the server sent.
     */
    val wrapperResult: MutableLiveData<WrapperBean<Any?>?> = MutableLiveData()
    /**
     * Shared by deleteCustomImage, batchDeleteCustomImages and WrapperStatusRetryCallBack, so a
     * value here does not say which request produced it.
     */
    val wrapperStatus: MutableLiveData<WrapperBean<Any?>> = MutableLiveData()
    /**
     * Written by WrapperPayloadCallBack in the same raw WrapperBean form as wrapperResult.
     */
    val wrapperPayload: MutableLiveData<WrapperBean<Any?>?> = MutableLiveData()

    /**
     * Sends otherId and userId as form fields and posts the parsed result to giftList; userId is
     * converted to a string first.
     */
    fun unlockZoneGift(otherId: String, userId: Int) {
        EasyHttp.post(BaseNetWorkAllApi.APP_UNLOCK_ZONE_GIFT)
            .params("otherId", otherId)
            .params("userId", userId.toString())
            .execute(object : SimpleCallBack<Any?>() {
                override fun onSuccess(o: Any?) {
                    val baseObjectBean = BaseObjectBean<IMGifsListDataBean.DataBean.GiftListBean?>()
                    try {
                        val obj = JSONObject(o as String)
                        // optInt returns 0 when "code" is absent or cannot be read as a number, so
                        // a body like {"data":{}} takes the success branch.
                        if (obj.optInt("code") == 0) {
                            // The data field is re-read as a string and parsed by Gson into a
                            // single GiftListBean object, not a collection.
                            val list =
                                Gson().fromJson<IMGifsListDataBean.DataBean.GiftListBean?>(
                                    obj.optString("data"),
                                    IMGifsListDataBean.DataBean.GiftListBean::class.java
                                )
                            baseObjectBean.status = obj.optInt("code")
                            baseObjectBean.data = list
                        } else {
                            baseObjectBean.status = obj.optInt("code")
                            // The server's own msg is ignored here; observers get a fixed failure
                            // text alongside the non-zero code.
                            baseObjectBean.msg = "获取失败"
                        }
                    } catch (e: JSONException) {
                        // A body that is not a JSON object is still reported, as status -1 with
                        // the parser's message, the same status onError uses, so only msg tells
                        // the two apart.
                        baseObjectBean.status = -1
                        baseObjectBean.msg = e.message ?: ""
                        e.printStackTrace()
                    }
                    giftList.postValue(baseObjectBean)
                }

                override fun onError(e: ApiException) {
                    val bean = BaseObjectBean<IMGifsListDataBean.DataBean.GiftListBean?>()
                    bean.status = -1
                    bean.msg = e.message
                    giftList.postValue(bean)
                }
            })
    }

    /**
     * Posts otherId, userId and giftId as form fields; unlockResult gets the server's code and msg
     * but no data.
     */
    fun unlockZone(otherId: String, userId: Int, giftId: Int) {
        EasyHttp.post(BaseNetWorkAllApi.APP_UNLOCK_ZONE)
            .params("otherId", otherId)
            .params("userId", userId.toString())
            .params("giftId", giftId.toString())
            .execute(object : SimpleCallBack<Any?>() {
                override fun onSuccess(o: Any?) {
                    try {
                        val obj = JSONObject(o as String)
                        val baseObjectBean = BaseObjectBean<Any?>()
                        baseObjectBean.status = obj.optInt("code")
                        baseObjectBean.msg = obj.optString("msg")
                        unlockResult.postValue(baseObjectBean)
                    } catch (e: JSONException) {
                        // When the body is not valid JSON nothing is posted, so observers of
                        // unlockResult receive no value for that request.
                        e.printStackTrace()
                    }
                }

                override fun onError(e: ApiException) {
                    val bean = BaseObjectBean<Any?>()
                    bean.status = -1
                    bean.msg = e.message
                    unlockResult.postValue(bean)
                }
            })
    }

    /**
     * Requests the pick-up list with no parameters; success and failure both end in pickUpList.
     */
    fun loadPickUpList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_PICK_UP)
            .execute(object : SimpleCallBack<Any?>() {
                override fun onSuccess(o: Any?) {
                    val dataString = o as String
                    // The anonymous TypeToken keeps the generic type
                    // WrapperBean<ArrayList<PickUpBean>> at runtime, which a plain class literal
                    // would lose to erasure.
                    val listBean =
                        Gson().fromJson<WrapperBean<ArrayList<PickUpBean>?>?>(
                            dataString,
                            object : TypeToken<WrapperBean<ArrayList<PickUpBean>?>?>() {
                            }.type
                        )
                    try {
                        // 仅校验返回内容是否为合法 JSON
                        val obj = JSONObject(dataString)
                        // Only code 0 posts a value, and it sets data but not status, so status is
                        // whatever BaseObjectBean starts with; any other code posts nothing.
                        if (listBean!!.code == 0) {
                            val baseObjectBean = BaseObjectBean<ArrayList<PickUpBean>?>()
                            baseObjectBean.data = listBean.data
                            pickUpList.postValue(baseObjectBean)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: ApiException) {
                    val bean = BaseObjectBean<ArrayList<PickUpBean>?>()
                    bean.status = -1
                    bean.msg = e.message
                    pickUpList.postValue(bean)
                }
            })
    }


    /**
     * Sends the user id as a JSON body, e.g. userId 12 becomes {"userId":12}, and posts the parsed
     * WrapperBean to customImageList without checking its code.
     */
    fun loadCustomImages(userId: Int) {
        val map: HashMap<String?, Any?> = HashMap<String?, Any?>()
        map.put("userId", userId)

        EasyHttp.post(BaseNetWorkAllApi.APP_CUSTOM_IMAGE_LIST)
            .upJson(Gson().toJson(map))
            .execute(object : SimpleCallBack<Any?>() {
                override fun onSuccess(o: Any?) {
                    val dataString = o as String
                    val listBean =
                        Gson().fromJson<WrapperBean<ArrayList<CustomImageBean>?>?>(
                            dataString,
                            object : TypeToken<WrapperBean<ArrayList<CustomImageBean?>?>?>() {
                            }.type
                        )
                    customImageList.postValue(listBean)
                }

                override fun onError(e: ApiException) {
                    // On failure data stays unset, so code -1 is the only signal that the list did
                    // not load.
                    val bean = WrapperBean<ArrayList<CustomImageBean>?>()
                    bean.code = -1
                    bean.msg = e.message
                    customImageList.postValue(bean)
                }
            })
    }

    // 添加自定义表情；结果进 wrapperResult
    fun addCustomImage(userId: Int, url: String, type: Int, width: Int, height: Int) {
        // The map becomes the JSON body; addCustomImage(7, url, 1, 200, 150) sends userId 7, type
        // 1, width 200 and height 150 as JSON numbers plus url as a string, in HashMap iteration
        // order.
        val map = HashMap<String, Any?>()
        map["userId"] = userId
        map["url"] = url
        map["type"] = type
        map["width"] = width
        map["height"] = height
        EasyHttp.post(BaseNetWorkAllApi.APP_CUSTOM_IMAGE_ADD).upJson(Gson().toJson(map))
            .execute(WrapperResultCallBack(this))
    }

    // 删除一个自定义表情；结果进 wrapperStatus
    fun deleteCustomImage(userId: Int, id: Int) {
        // Sends userId and the single image id as numbers in a JSON body.
        val map = HashMap<String, Any?>()
        map["userId"] = userId
        map["id"] = id
        EasyHttp.post(BaseNetWorkAllApi.APP_CUSTOM_IMAGE_DEL).upJson(Gson().toJson(map))
            .execute(WrapperStatusCallBack(this))
    }

    // 批量删除自定义表情，ids 以逗号分隔；结果进 wrapperStatus
    fun batchDeleteCustomImages(userId: Int, ids: String) {
        val map = HashMap<String, Any?>()
        map["userId"] = userId
        // ids is passed through as one string, e.g. "3,8,12", with no splitting or checking here.
        map["ids"] = ids
        EasyHttp.post(BaseNetWorkAllApi.APP_CUSTOM_IMAGE_DEL_BATCH).upJson(Gson().toJson(map))
            .execute(WrapperStatusCallBack(this))
    }

    // 向对方索要礼物（记录心愿）；结果进 messageResult
    fun wantGift(toUserId: String, giftId: String?, text: String?, resourceUrl: String?) {
        // The recipient goes under the key touserid, and accessToken(true) and timeStamp(true) are
        // enabled only on this request among those here.
        EasyHttp.post(BaseNetWorkAllApi.APP_WANT_GIFT_RECORD)
            .params("touserid", toUserId)
            .params("giftId", giftId)
            .params("text", text)
            .params("resourceUrl", resourceUrl)
            .accessToken(true).timeStamp(true)
            .execute(MessageResultCallBack(this))
    }

    /**
     * Parses the body as WrapperBean<Any?> and posts it unchanged to wrapperResult; the callback
     * holds a strong reference to the ViewModel.
     */
    class WrapperResultCallBack(private val viewModel: LiveGiftViewModel) :
        SimpleCallBack<Any?>() {
        override fun onSuccess(o: Any?) {
            val bean = Gson().fromJson<WrapperBean<Any?>?>(
                o as String,
                object : TypeToken<WrapperBean<Any?>?>() {
                }.type
            )
            viewModel.wrapperResult.postValue(bean)
        }

        override fun onError(e: ApiException) {
            val bean = WrapperBean<Any?>()
            bean.code = -1
            bean.msg = e.message
            viewModel.wrapperResult.postValue(bean)
        }
    }

    /**
     * Same parsing as WrapperResultCallBack, but both outcomes go to wrapperStatus; the single and
     * batch delete calls use it.
     */
    class WrapperStatusCallBack(private val viewModel: LiveGiftViewModel) :
        SimpleCallBack<Any?>() {
        override fun onSuccess(o: Any?) {
            val bean = Gson().fromJson<WrapperBean<Any?>?>(
                o as String,
                object : TypeToken<WrapperBean<Any?>?>() {
                }.type
            )
            viewModel.wrapperStatus.postValue(bean)
        }

        override fun onError(e: ApiException) {
            val bean = WrapperBean<Any?>()
            bean.code = -1
            bean.msg = e.message
            viewModel.wrapperStatus.postValue(bean)
        }
    }


    /**
     * Same parsing as WrapperResultCallBack, with both outcomes going to wrapperPayload.
     */
    class WrapperPayloadCallBack(private val viewModel: LiveGiftViewModel) :
        SimpleCallBack<Any?>() {
        override fun onSuccess(o: Any?) {
            val bean = Gson().fromJson<WrapperBean<Any?>?>(
                o as String,
                object : TypeToken<WrapperBean<Any?>?>() {
                }.type
            )
            viewModel.wrapperPayload.postValue(bean)
        }

        override fun onError(e: ApiException) {
            val bean = WrapperBean<Any?>()
            bean.code = -1
            bean.msg = e.message
            viewModel.wrapperPayload.postValue(bean)
        }
    }

    /**
     * Turns a WrapperBean<String?> into a BaseObjectBean: {"code":2,"msg":"x","data":"abc"} posts
     * status 2, msg "x" and no data, while code 0 would also carry "abc".
     */
    class StringResultCallBack(private val viewModel: LiveGiftViewModel) :
        SimpleCallBack<Any?>() {
        override fun onSuccess(o: Any?) {
            val result =
                Gson().fromJson<WrapperBean<String?>?>(
                    o as String,
                    object : TypeToken<WrapperBean<String?>?>() {
                    }.type
                )
            val baseObjectBean = BaseObjectBean<String?>()
            baseObjectBean.status = result!!.code
            baseObjectBean.msg = result.msg
            if (result.code == 0) {
                baseObjectBean.data = result.data
            }
            viewModel.stringResult.postValue(baseObjectBean)
        }

        override fun onError(e: ApiException) {
            val base = BaseObjectBean<String?>()
            base.status = -1
            base.msg = e.message
            viewModel.stringResult.postValue(base)
        }
    }

    /**
     * Converts code to status and copies data only for code 0; unlike StringResultCallBack it does
     * not copy msg on success.
     */
    class RedPackInfoCallBack(private val viewModel: LiveGiftViewModel) :
        SimpleCallBack<Any?>() {
        override fun onSuccess(o: Any?) {
            val result =
                Gson().fromJson<WrapperBean<RedPackInfoBean?>?>(
                    o as String,
                    object : TypeToken<WrapperBean<RedPackInfoBean?>?>() {
                    }.type
                )
            val baseObjectBean = BaseObjectBean<RedPackInfoBean?>()
            baseObjectBean.status = result!!.code
            if (result.code == 0) {
                baseObjectBean.data = result.data
            }
            viewModel.redPackInfo.postValue(baseObjectBean)
        }

        override fun onError(e: ApiException) {
            val base = BaseObjectBean<RedPackInfoBean?>()
            base.status = -1
            base.msg = e.message
            viewModel.redPackInfo.postValue(base)
        }
    }

    /**
     * Mirrors RedPackInfoCallBack for RedPackTaskBean: status from code, data only for code 0, msg
     * left unset on success.
     */
    class RedPackTaskCallBack(private val viewModel: LiveGiftViewModel) :
        SimpleCallBack<Any?>() {
        override fun onSuccess(o: Any?) {
            val result =
                Gson().fromJson<WrapperBean<RedPackTaskBean?>?>(
                    o as String,
                    object : TypeToken<WrapperBean<RedPackTaskBean?>?>() {
                    }.type
                )
            val baseObjectBean = BaseObjectBean<RedPackTaskBean?>()
            baseObjectBean.status = result!!.code
            if (result.code == 0) {
                baseObjectBean.data = result.data
            }
            viewModel.redPackTask.postValue(baseObjectBean)
        }

        override fun onError(e: ApiException) {
            val base = BaseObjectBean<RedPackTaskBean?>()
            base.status = -1
            base.msg = e.message
            viewModel.redPackTask.postValue(base)
        }
    }

    /**
     * Keeps only code and msg from the response; any data the server returns is dropped.
     */
    class MessageResultCallBack(private val viewModel: LiveGiftViewModel) :
        SimpleCallBack<Any?>() {
        override fun onSuccess(o: Any?) {
            val result =
                Gson().fromJson<WrapperBean<Any?>?>(
                    o as String,
                    object : TypeToken<WrapperBean<Any?>?>() {
                    }.type
                )
            val baseObjectBean = BaseObjectBean<Any?>()
            baseObjectBean.status = result!!.code
            baseObjectBean.msg = result.msg
            viewModel.messageResult.postValue(baseObjectBean)
        }

        override fun onError(e: ApiException) {
            val base = BaseObjectBean<Any?>()
            base.status = -1
            base.msg = e.message
            viewModel.messageResult.postValue(base)
        }
    }

    // 成功时把事件对象放入 map，随 map 一起回传
    class EventMapCallBack(
        private val viewModel: LiveGiftViewModel,
        private val map: HashMap<String, Any?>?,
        private val taskEvent: CrazyAdventureModifyStatusEvent?
    ) : SimpleCallBack<Any?>() {
        override fun onSuccess(o: Any?) {
            val result =
                Gson().fromJson<WrapperBean<Any?>?>(
                    o as String,
                    object : TypeToken<WrapperBean<Any?>?>() {
                    }.type
                )
            val baseObjectBean = BaseObjectBean<HashMap<String, Any?>?>()
            // The event is put into the caller's map before the code is checked, so the map gains
            // "eventBean" even when the code is non-zero; for code 0 that same map, not a copy,
            // becomes data.
            map!!.put("eventBean", taskEvent)
            baseObjectBean.status = result!!.code
            if (result.code == 0) {
                baseObjectBean.data = map
            }
            viewModel.eventMap.postValue(baseObjectBean)
        }

        /**
         * The error path leaves the caller's map untouched and posts no data.
         */
        override fun onError(e: ApiException) {
            val base = BaseObjectBean<HashMap<String, Any?>?>()
            base.status = -1
            base.msg = e.message
            viewModel.eventMap.postValue(base)
        }
    }

    /**
     * Same handling as WrapperStatusCallBack, posting both outcomes to wrapperStatus.
     */
    class WrapperStatusRetryCallBack(private val viewModel: LiveGiftViewModel) :
        SimpleCallBack<Any?>() {
        override fun onSuccess(o: Any?) {
            val bean = Gson().fromJson<WrapperBean<Any?>?>(
                o as String,
                object : TypeToken<WrapperBean<Any?>?>() {
                }.type
            )
            viewModel.wrapperStatus.postValue(bean)
        }

        override fun onError(e: ApiException) {
            val bean = WrapperBean<Any?>()
            bean.code = -1
            bean.msg = e.message
            viewModel.wrapperStatus.postValue(bean)
        }
    }

}
