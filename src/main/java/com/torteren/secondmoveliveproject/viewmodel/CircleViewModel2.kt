/*
 * Wraps the circle feature's HTTP calls in an Android ViewModel that reports each outcome through
 * its own MutableLiveData field. Each request method builds a HashMap or takes a bean, sends it
 * with EasyHttp as a JSON body (or, in three calls, as form params or no params at all), and
 * passes a SimpleCallBack<String>. On success, Gson parses the raw reply with a TypeToken subclass
 * and posts it. Every posting onError instead posts a fresh WrapperBean with code -1 and the
 * exception message. Callbacks are anonymous objects inside the methods or nested classes given
 * the ViewModel explicitly, and two of the nested ones also broadcast CircleRefreshListEvent over
 * EventBus. Purchases pass their type through payType first, and several methods write into the
 * same field, so their results overwrite one another.
 */
package com.torteren.secondmoveliveproject.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.FindDynamicBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleCommentBean
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicBean
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicRequest
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicTabBean
import com.torteren.secondmoveliveproject.bean.circle.CircleGuardBean
import com.torteren.secondmoveliveproject.bean.circle.CircleMember
import com.torteren.secondmoveliveproject.bean.circle.CircleOrderBean
import com.torteren.secondmoveliveproject.bean.circle.CircleRecommendUserBean
import com.torteren.secondmoveliveproject.bean.circle.CircleRefreshListEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleVisitorBean
import com.torteren.secondmoveliveproject.bean.circle.CircleWXStatusBean
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import org.greenrobot.eventbus.EventBus

/**
 * Keeps no request state of its own: each call is fire-and-forget, and a result is linked to its
 * call only by the LiveData field its callback writes. postValue hands the value to the main
 * thread and keeps only the latest pending value. So two quick calls that feed one field can leave
 * observers seeing just the second result.
 */
class CircleViewModel2 : ViewModel() {
    /**
     * Written only by CircleInfoCallback. Like every field below, it starts with no value, so an
     * observer that attaches before any reply receives nothing until a callback posts.
     */
    val circleInfo: MutableLiveData<WrapperBean<CircleBean>> = MutableLiveData()
    val circleDetail: MutableLiveData<WrapperBean<CircleBean>> = MutableLiveData()
    /**
     * Written by updateCircleLimits and by both updateCircle overloads, so the value alone does
     * not tell an observer which of the three calls finished.
     */
    val updateCircleResult: MutableLiveData<WrapperBean<CircleBean>> = MutableLiveData()
    val circleList: MutableLiveData<WrapperBean<ArrayList<CircleBean>>> = MutableLiveData()
    val circleUpdateList: MutableLiveData<WrapperBean<ArrayList<CircleBean>>> = MutableLiveData()
    /**
     * Holds FindDynamicBean items, not CircleDynamicBean, because getRecommendDynamics parses the
     * reply with RecommendDynamicsToken.
     */
    val recommendDynamics: MutableLiveData<WrapperBean<ArrayList<FindDynamicBean>>> = MutableLiveData()
    val recommendUsers: MutableLiveData<WrapperBean<ArrayList<CircleRecommendUserBean>>> = MutableLiveData()
    /**
     * Written both by getRecommendCircles and by CircleRecommendCallback; the two parse identical
     * types, so observers cannot tell the sources apart.
     */
    val recommendCircles: MutableLiveData<WrapperBean<ArrayList<CircleBean>>> = MutableLiveData()
    val circleData: MutableLiveData<WrapperBean<CircleBean>> = MutableLiveData()
    val circleTags: MutableLiveData<WrapperBean<ArrayList<String>>> = MutableLiveData()
    val dynamicTabs: MutableLiveData<WrapperBean<ArrayList<CircleDynamicTabBean>>> = MutableLiveData()
    /**
     * Written only by JoinCallback, while refreshResult below is written only by JoinFreeCallback.
     */
    val circleOpResult: MutableLiveData<WrapperBean<Any>> = MutableLiveData()
    val refreshResult: MutableLiveData<WrapperBean<Any>> = MutableLiveData()
    val quitResult: MutableLiveData<WrapperBean<Any>> = MutableLiveData()
    /**
     * Written by CircleSettingCallback, which releaseDynamic uses, so the reply to publishing a
     * dynamic arrives here. It is a separate field from settingResult.
     */
    val circleSettingResult: MutableLiveData<WrapperBean<Any>> = MutableLiveData()
    val dynamicList: MutableLiveData<WrapperBean<ArrayList<CircleDynamicBean>>> = MutableLiveData()
    val dynamicDetail: MutableLiveData<WrapperBean<CircleDynamicBean>> = MutableLiveData()
    /**
     * Receives only payDynamic replies; the WeChat unlock order reply goes to wechatOrderData even
     * though it is parsed with the same PayToken.
     */
    val payResult: MutableLiveData<WrapperBean<Any>> = MutableLiveData()
    val likeResult: MutableLiveData<WrapperBean<Any>> = MutableLiveData()
    val cancelLikeResult: MutableLiveData<WrapperBean<Any>> = MutableLiveData()
    val commentResult: MutableLiveData<WrapperBean<Any>> = MutableLiveData()
    val commentList: MutableLiveData<WrapperBean<ArrayList<CircleCommentBean>>> = MutableLiveData()
    val memberList: MutableLiveData<WrapperBean<ArrayList<CircleMember>>> = MutableLiveData()
    /**
     * firstFlagResult is fed by likeComment and secondFlagResult by unlikeComment; on success both
     * always carry data equal to 1 (see FirstFlagCallback).
     */
    val firstFlagResult: MutableLiveData<WrapperBean<Any>> = MutableLiveData()
    val secondFlagResult: MutableLiveData<WrapperBean<Any>> = MutableLiveData()
    val deleteResult: MutableLiveData<WrapperBean<Any>> = MutableLiveData()
    val topResult: MutableLiveData<WrapperBean<Any>> = MutableLiveData()
    /**
     * Internal, so it is visible only inside this module; setDynamicRecommend writes it.
     */
    internal val recommendResult: MutableLiveData<WrapperBean<Any>> = MutableLiveData()
    val memberStateResult: MutableLiveData<WrapperBean<Any>> = MutableLiveData()
    /**
     * Written by RemoveMemberCallback, so the result of remove arrives under this general name
     * rather than in a member-specific field.
     */
    val otherResult: MutableLiveData<WrapperBean<Any>> = MutableLiveData()
    val memberRoleResult: MutableLiveData<WrapperBean<Any>> = MutableLiveData()
    val noticeResult: MutableLiveData<WrapperBean<Any>> = MutableLiveData()
    /**
     * Internal; written by ExtraCallback, which readCircleNotice uses. noticeResult is a different
     * field, fed only by NoticeCallback.
     */
    internal val extraResult: MutableLiveData<WrapperBean<Any>> = MutableLiveData()
    /**
     * Receives the reply to addCircleBrowse. browseDynamic hits the same endpoint but posts to
     * browseLive, so the two browse calls never overwrite each other here.
     */
    val visitorResult: MutableLiveData<WrapperBean<Any>> = MutableLiveData()
    val myLookList: MutableLiveData<WrapperBean<ArrayList<CircleVisitorBean>>> = MutableLiveData()
    val wechatOrderData: MutableLiveData<WrapperBean<Any>> = MutableLiveData()
    val visitorList: MutableLiveData<WrapperBean<ArrayList<CircleVisitorBean>>> = MutableLiveData()
    val orderList: MutableLiveData<WrapperBean<ArrayList<CircleOrderBean>>> = MutableLiveData()
    val settingResult: MutableLiveData<WrapperBean<Any>> = MutableLiveData()
    /**
     * The only field whose payload is CircleWXStatusBean; getWechatUnlockStatus fills it through
     * WxStatusCallback.
     */
    val wxStatusResult: MutableLiveData<WrapperBean<CircleWXStatusBean>> = MutableLiveData()
    val dynamicCheckResult: MutableLiveData<WrapperBean<Any>> = MutableLiveData()
    val statusResult: MutableLiveData<WrapperBean<Any>> = MutableLiveData()
    val guardList: MutableLiveData<WrapperBean<ArrayList<CircleGuardBean>>> = MutableLiveData()
    val recordResult: MutableLiveData<WrapperBean<Any>> = MutableLiveData()
    val tagResult: MutableLiveData<WrapperBean<Any>> = MutableLiveData()
    val allCircles: MutableLiveData<WrapperBean<ArrayList<CircleBean>>> = MutableLiveData()

    /** 获取圈子详情 */
    fun getCircleDetail(userId: String, groupId: String) {
        // Both ids go into a JSON body. Gson writes the HashMap as a flat object with these two
        // string keys, in no fixed order.
        val params: HashMap<String, Any> = HashMap()
        params["userId"] = userId
        params["groupId"] = groupId
        EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_DETAIL).upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                // t can be null. Gson.fromJson returns null for a null or empty string, so
                // circleDetail can receive null, and observers must check for that before reading
                // code.
                override fun onSuccess(t: String?) {
                    val json = t
                    // The cast is unchecked because of type erasure. The element types come from
                    // the TypeToken, which records the full generic type, so Gson builds a
                    // CircleBean for data instead of a map.
                    val result: WrapperBean<CircleBean>? =
                        Gson().fromJson(json, CircleDetailToken().type) as WrapperBean<CircleBean>?
                    circleDetail.postValue(result)
                }

                override fun onError(e: ApiException) {
                    // apply fills a new bean; data keeps the bean's default. Code -1 is the value
                    // every posting onError in this class uses.
                    val res = WrapperBean<CircleBean>().apply {
                        code = -1; msg = e.message
                    }
                    circleDetail.postValue(res)
                }
            })
    }

    /** 更新圈子限制字段 */
    fun updateCircleLimits(map: HashMap<String, Any>) {
        // put overwrites any values the caller already placed under these two keys. Because the
        // HashMap is the caller's own object, it still holds both entries after the call returns.
        // For example, a map with trendsFreeLimits 0 is sent, and left, with 1.
        map.put("trendsFreeLimits", 1)
        map.put("trendsPayLimits", 1)
        // Same endpoint and result field as updateCircle(HashMap); the two forced keys are the
        // only difference between the calls.
        EasyHttp.post(BaseNetWorkAllApi.APP_UPDATE_SMALL_CIRCLE).upJson(Gson().toJson(map))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String?) {
                    val json = t
                    val result: WrapperBean<CircleBean>? =
                        Gson().fromJson(json, UpdateLimitsToken().type) as WrapperBean<CircleBean>?
                    updateCircleResult.postValue(result)
                }

                override fun onError(e: ApiException) {
                    val res = WrapperBean<CircleBean>().apply {
                        code = -1; msg = e.message
                    }
                    updateCircleResult.postValue(res)
                }
            })
    }

    /** 更新圈子资料（参数表原样提交） */
    fun updateCircle(map: HashMap<String, Any>) {
        // Unlike updateCircleLimits, this adds or changes nothing: the body is exactly the
        // serialized map, and the reply is parsed with UpdateCircleToken.
        EasyHttp.post(BaseNetWorkAllApi.APP_UPDATE_SMALL_CIRCLE).upJson(Gson().toJson(map))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String?) {
                    // A null or empty reply body makes Gson return null, and that null is posted
                    // as it is to updateCircleResult.
                    updateCircleResult.postValue(Gson().fromJson(t, UpdateCircleToken().type) as WrapperBean<CircleBean>?)
                }

                override fun onError(e: ApiException) {
                    updateCircleResult.postValue(WrapperBean<CircleBean>().apply { code = -1; msg = e.message })
                }
            })
    }

    /** 更新圈子信息 */
    fun updateCircle(map: CircleBean) {
        // Copies id into groupId on the caller's bean before it is serialized, so the body carries
        // the circle's id under groupId as well. The change stays on the passed object after the
        // call.
        map.groupId = map.id
        // Gson serializes all non-transient fields of the whole CircleBean, not a chosen subset.
        // By default it leaves out fields that are null.
        EasyHttp.post(BaseNetWorkAllApi.APP_UPDATE_SMALL_CIRCLE).upJson(Gson().toJson(map))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String?) {
                    val json = t
                    val result: WrapperBean<CircleBean>? =
                        Gson().fromJson(json, UpdateCircleToken().type) as WrapperBean<CircleBean>?
                    updateCircleResult.postValue(result)
                }

                override fun onError(e: ApiException) {
                    val res = WrapperBean<CircleBean>().apply {
                        code = -1; msg = e.message
                    }
                    updateCircleResult.postValue(res)
                }
            })
    }

    /** 获取圈子列表 */
    fun getCircleList(params: HashMap<String, Any>) {
        // The caller's map is sent without change, so any paging keys must already be in it.
        EasyHttp.post(BaseNetWorkAllApi.APP_GET_CIRCLE_LIST).upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String?) {
                    val json = t
                    val result: WrapperBean<ArrayList<CircleBean>>? =
                        Gson().fromJson(json, CircleListToken().type) as WrapperBean<ArrayList<CircleBean>>?
                    circleList.postValue(result)
                }

                override fun onError(e: ApiException) {
                    val res = WrapperBean<ArrayList<CircleBean>>().apply { code = -1; msg = e.message }
                    circleList.postValue(res)
                }
            })
    }

    /** 获取圈子更新列表 */
    fun getCircleUpdateList(pageNo: Int, pageSize: Int) {
        // Unlike most methods here, this sends form params instead of a JSON body. The keys are
        // lowercase pageno and pagesize, and the string templates turn the numbers into text, so
        // pageNo 2 is sent as "2".
        EasyHttp.post(BaseNetWorkAllApi.APP_GET_CIRCLE_UPDATE_LIST).params("pageno", "$pageNo")
            .params("pagesize", "$pageSize").execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String?) {
                    val json = t
                    val result: WrapperBean<ArrayList<CircleBean>>? =
                        Gson().fromJson(json, CircleUpdateToken().type) as WrapperBean<ArrayList<CircleBean>>?
                    circleUpdateList.postValue(result)
                }

                override fun onError(e: ApiException) {
                    val res = WrapperBean<ArrayList<CircleBean>>().apply { code = -1; msg = e.message }
                    circleUpdateList.postValue(res)
                }
            })
    }

    /** 获取圈子推荐用户 */
    fun getRecommendUsers(pageNo: Int) {
        // Form params with pageno only; this call sends no page size.
        EasyHttp.post(BaseNetWorkAllApi.APP_GET_CIRCLE_RECOMMEND_USER).params("pageno", "$pageNo")
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String?) {
                    val json = t
                    val result: WrapperBean<ArrayList<CircleRecommendUserBean>>? =
                        Gson().fromJson(json, RecommendUsersToken().type) as WrapperBean<ArrayList<CircleRecommendUserBean>>?
                    recommendUsers.postValue(result)
                }

                override fun onError(e: ApiException) {
                    val res = WrapperBean<ArrayList<CircleRecommendUserBean>>().apply { code = -1; msg = e.message }
                    recommendUsers.postValue(res)
                }
            })
    }

    /** 获取圈子推荐动态 */
    fun getRecommendDynamics(pageNo: Int, pageSize: Int) {
        // Same form-param style and key names as getCircleUpdateList. The reply is parsed into
        // FindDynamicBean items for recommendDynamics.
        EasyHttp.post(BaseNetWorkAllApi.APP_RECOMMEND_DYNAMIC).params("pageno", "$pageNo")
            .params("pagesize", "$pageSize").execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String?) {
                    val json = t
                    val result: WrapperBean<ArrayList<FindDynamicBean>>? =
                        Gson().fromJson(json, RecommendDynamicsToken().type) as WrapperBean<ArrayList<FindDynamicBean>>?
                    recommendDynamics.postValue(result)
                }

                override fun onError(e: ApiException) {
                    val res = WrapperBean<ArrayList<FindDynamicBean>>().apply { code = -1; msg = e.message }
                    recommendDynamics.postValue(res)
                }
            })
    }

    /** 获取圈子推荐圈子 */
    fun getRecommendCircles() {
        // Sends neither a body nor params, so there is nothing for the caller to vary. The reply
        // feeds recommendCircles, which CircleRecommendCallback also writes.
        EasyHttp.post(BaseNetWorkAllApi.APP_GET_CIRCLE_LIST_RECOMMEND).execute(object : SimpleCallBack<String>() {
            override fun onSuccess(t: String?) {
                val json = t
                val result: WrapperBean<ArrayList<CircleBean>>? =
                    Gson().fromJson(json, RecommendCirclesToken().type) as WrapperBean<ArrayList<CircleBean>>?
                recommendCircles.postValue(result)
            }

            override fun onError(e: ApiException) {
                val res = WrapperBean<ArrayList<CircleBean>>().apply { code = -1; msg = e.message }
                recommendCircles.postValue(res)
            }
        })
    }

    /** 退出圈子 */
    fun quitCircle(groupId: String, userId: String, code: String?) {
        val params = HashMap<String, Any>()
        params["groupId"] = groupId
        params["userId"] = userId
        // isNullOrBlank carries a contract, so code is smart-cast to String for the assignment.
        // Null, "" or whitespace-only input leaves the key out of the JSON entirely rather than
        // sending it with an empty value.
        if (!code.isNullOrBlank()) params["code"] = code
        EasyHttp.post(BaseNetWorkAllApi.APP_QUIT_CIRCLE).upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String?) {
                    val json = t
                    val result: WrapperBean<Any>? = Gson().fromJson(json, QuitToken().type) as WrapperBean<Any>?
                    quitResult.postValue(result)
                }

                override fun onError(e: ApiException) {
                    // The receiver must be named here. Inside apply, a bare code would resolve to
                    // quitCircle's String? parameter, which shadows the bean's property and cannot
                    // be assigned.
                    val res = WrapperBean<Any>().apply { this.code = -1; msg = e.message }
                    quitResult.postValue(res)
                }
            })
    }

    /** 获取圈子动态列表 */
    fun getCircleDynamicList(params: HashMap<String, Any>) {
        // The caller's map is serialized as it is, and the list arrives in dynamicList through
        // DynamicListToken.
        EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_DYNAMIC_LIST).upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String?) {
                    val json = t
                    val result: WrapperBean<ArrayList<CircleDynamicBean>>? =
                        Gson().fromJson(json, DynamicListToken().type) as WrapperBean<ArrayList<CircleDynamicBean>>?
                    dynamicList.postValue(result)
                }

                override fun onError(e: ApiException) {
                    val res = WrapperBean<ArrayList<CircleDynamicBean>>().apply { code = -1; msg = e.message }
                    dynamicList.postValue(res)
                }
            })
    }

    /** 获取圈子动态详情 */
    fun getCircleDynamicDetail(params: HashMap<String, Any>) {
        // Same pattern as getCircleDynamicList, but the reply is one CircleDynamicBean, posted to
        // dynamicDetail.
        EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_DYNAMIC_DETAIL).upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String?) {
                    val json = t
                    val result: WrapperBean<CircleDynamicBean>? =
                        Gson().fromJson(json, DynamicDetailToken().type) as WrapperBean<CircleDynamicBean>?
                    dynamicDetail.postValue(result)
                }

                override fun onError(e: ApiException) {
                    val res = WrapperBean<CircleDynamicBean>().apply { code = -1; msg = e.message }
                    dynamicDetail.postValue(res)
                }
            })
    }

    /** The pay type sent for a purchase (1 Alipay, 2 WeChat). */
    private fun payType(type: Int): Int {
        // Reads the stored user on every call, so a change to wxPayState applies to the next
        // purchase. Only the pair wxPayState 2 and type 2 is remapped: type 2 with state 2 gives
        // 4, type 2 with any other state gives 2, and type 1 gives 1 whatever the state. Any other
        // input passes through unchanged.
        if (UserInfoHelper.getUserInfo(BaseAppLication.getAppContext()).data.wxPayState == 2 && type == 2) {
            return 4
        }
        return type
    }

    /** 购买圈子动态 */
    fun payDynamic(trendsId: String, userId: String, type: Int) {
        val params = HashMap<String, Any>()
        params["trendsId"] = trendsId
        params["userId"] = userId
        // The number sent can differ from the one passed in, because it goes through payType.
        // createWechatUnlockOrder applies the same mapping.
        params["type"] = payType(type)
        EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_DYNAMIC_PAY).upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String?) {
                    val json = t
                    // PayToken gives data the type Any, so Gson turns a JSON object there into a
                    // map and a number into a Double; callers must read it in those forms.
                    val result: WrapperBean<Any>? = Gson().fromJson(json, PayToken().type) as WrapperBean<Any>?
                    payResult.postValue(result)
                }

                override fun onError(e: ApiException) {
                    val res = WrapperBean<Any>().apply { code = -1; msg = e.message }
                    payResult.postValue(res)
                }
            })
    }

    /** 圈主微信是否已解锁 */
    fun getWechatUnlockStatus(userId: String, groupId: String) {
        val params = HashMap<String, Any>()
        params["userId"] = userId
        params["groupId"] = groupId
        // WxStatusCallback is a nested class given this ViewModel. It keeps the ViewModel
        // reachable until the reply arrives, then posts to wxStatusResult.
        EasyHttp.post(BaseNetWorkAllApi.APP_UNLOCK_WCHAT_STATUS).upJson(Gson().toJson(params))
            .execute(WxStatusCallback(this))
    }

    /** 解锁圈主微信下单；type 1 支付宝，2 微信 */
    fun createWechatUnlockOrder(groupId: String, userId: String, type: Int) {
        val params = HashMap<String, Any>()
        params["groupId"] = groupId
        params["userId"] = userId
        // Passed through payType as in payDynamic, so a WeChat choice can be sent as 4 depending
        // on the stored wxPayState.
        params["type"] = payType(type)
        EasyHttp.post(BaseNetWorkAllApi.APP_CREATE_UNLOCK_WCHAT).upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String?) {
                    // Reuses PayToken, so data arrives as the untyped map or value Gson builds for
                    // Any. The result goes to wechatOrderData, not payResult.
                    val result: WrapperBean<Any>? = Gson().fromJson(t, PayToken().type) as WrapperBean<Any>?
                    wechatOrderData.postValue(result)
                }

                override fun onError(e: ApiException) {
                    wechatOrderData.postValue(WrapperBean<Any>().apply { code = -1; msg = e.message })
                }
            })
    }

    /** 圈子公告已读 */
    fun readCircleNotice(groupId: String, userId: String) {
        val params = HashMap<String, Any>()
        params["groupId"] = groupId
        params["userId"] = userId
        // ExtraCallback posts to extraResult, so the read-notice reply appears there and not in
        // noticeResult.
        EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_NOTICE_READ).upJson(Gson().toJson(params))
            .execute(ExtraCallback(this))
    }

    /** 圈子访客列表 */
    fun getVisitorList(page: Int, pageSize: Int, userId: String, groupId: String) {
        val params = HashMap<String, Any>()
        params["userId"] = userId
        params["groupId"] = groupId
        // Paging here uses JSON numbers under camel-case keys page and pageSize, unlike the
        // form-based pageno and pagesize calls above.
        params["page"] = page
        params["pageSize"] = pageSize
        EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_VISITOR).upJson(Gson().toJson(params))
            .execute(VisitorListCallback(this))
    }

    /** 记一次圈子访问 */
    fun addCircleBrowse(groupId: String) {
        val params = HashMap<String, Any>()
        params["groupId"] = groupId
        // The user id comes from stored user info rather than a parameter, so this always records
        // the stored user; it reads that store again on every call.
        params["userId"] = UserInfoHelper.getUserInfo(BaseAppLication.getAppContext()).data.id
        // VisitorCallback posts to visitorResult. The same APP_CIRCLE_BROWSE endpoint also serves
        // browseDynamic, keyed there by trendsId.
        EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_BROWSE).upJson(Gson().toJson(params))
            .execute(VisitorCallback(this))
    }

    /** 点赞动态 */
    fun likeDynamic(trendsId: String, userId: String) {
        val params = HashMap<String, Any>()
        params["trendsId"] = trendsId
        params["userId"] = userId
        // The action is fixed at 1; callers cannot choose it.
        params["action"] = 1
        // LikeCallback replaces data with 1 on success and sends parse failures to its own
        // onError, so likeResult never receives a raw null.
        EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_DYNAMIC_LIKE).upJson(Gson().toJson(params))
            .execute(LikeCallback(this))
    }

    /** 取消点赞 */
    fun cancelLikeDynamic(trendsId: String, userId: String) {
        val params = HashMap<String, Any>()
        params["trendsId"] = trendsId
        params["userId"] = userId
        // Sends action 1 just as likeDynamic does. The two calls differ only in endpoint and in
        // which callback, and so which LiveData, receives the reply.
        params["action"] = 1
        EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_DYNAMIC_LIKE_CANCEL).upJson(Gson().toJson(params))
            .execute(CancelLikeCallback(this))
    }

    /** 评论动态 */
    companion object {
        @JvmStatic
        fun commentDynamic(viewModel: CircleViewModel2, trendsId: String, userId: String, content: String, image: String) {
            viewModel.commentDynamic(trendsId, userId, content, image, 0, 0)
        }
    }

    /**
     * All six arguments go into the JSON body without change; parentId and superId are sent as
     * JSON numbers. Each call's reply goes to commentResult, parsed with CommentToken.
     */
    fun commentDynamic(
        trendsId: String,
        userId: String,
        content: String,
        image: String,
        parentId: Int,
        superId: Int
    ) {
        val params = HashMap<String, Any>()
        params["trendsId"] = trendsId
        params["userId"] = userId
        params["parentId"] = parentId
        params["superId"] = superId
        params["content"] = content
        params["image"] = image
        EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_DYNAMIC_COMMENT).upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String?) {
                    val json = t
                    val result: WrapperBean<Any>? = Gson().fromJson(json, CommentToken().type) as WrapperBean<Any>?
                    commentResult.postValue(result)
                }

                override fun onError(e: ApiException) {
                    val res = WrapperBean<Any>().apply { code = -1; msg = e.message }
                    commentResult.postValue(res)
                }
            })
    }

    /** 获取评论列表 */
    fun getCommentList(trendsId: String, userId: String, page: Int) {
        val params = HashMap<String, Any>()
        params["trendsId"] = trendsId
        params["userId"] = userId
        params["page"] = page
        // The page size is fixed at 10, and only page comes from the caller.
        params["pageSize"] = 10
        EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_DYNAMIC_COMMENT_LIST).upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String?) {
                    val json = t
                    val result: WrapperBean<ArrayList<CircleCommentBean>>? =
                        Gson().fromJson(json, CommentListToken().type) as WrapperBean<ArrayList<CircleCommentBean>>?
                    commentList.postValue(result)
                }

                override fun onError(e: ApiException) {
                    val res = WrapperBean<ArrayList<CircleCommentBean>>().apply { code = -1; msg = e.message }
                    commentList.postValue(res)
                }
            })
    }

    /** 评论点赞；结果在 firstFlagResult */
    fun likeComment(commentId: String, userId: String) {
        val params = HashMap<String, Any>()
        params["commentId"] = commentId
        params["userId"] = userId
        // FirstFlagCallback catches parse failures and forces data to 1 on success, so
        // firstFlagResult is never posted a raw null.
        EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_DYNAMIC_COMMENT_LIKE).upJson(Gson().toJson(params))
            .execute(FirstFlagCallback(this))
    }

    /** 评论取消点赞；结果在 secondFlagResult */
    fun unlikeComment(commentId: String, userId: String) {
        val params = HashMap<String, Any>()
        params["commentId"] = commentId
        params["userId"] = userId
        // SecondFlagCallback mirrors FirstFlagCallback, writing to secondFlagResult.
        EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_DYNAMIC_COMMENT_LIKE_CANCEL).upJson(Gson().toJson(params))
            .execute(SecondFlagCallback(this))
    }

    /**
     * Initialized in declaration order along with the fields above, before any method can run, so
     * its place among the methods changes nothing.
     */
    val browseLive: MutableLiveData<WrapperBean<Any>> = MutableLiveData()

    /** 记一次动态浏览 */
    fun browseDynamic(trendsId: Int) {
        val params = HashMap<String, Any>()
        // trendsId is an Int here, so the JSON carries a number, while the other dynamic calls
        // take a String and send a string value.
        params["trendsId"] = trendsId
        // The user id comes from the stored user, as in addCircleBrowse.
        params["userId"] = UserInfoHelper.getUserInfo(BaseAppLication.getAppContext()).data.id
        EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_BROWSE).upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String?) {
                    // Parsed with VisitorToken but posted to browseLive, which keeps dynamic
                    // browse replies apart from circle browse replies in visitorResult.
                    browseLive.postValue(Gson().fromJson(t, VisitorToken().type) as WrapperBean<Any>?)
                }

                override fun onError(e: ApiException) {
                    browseLive.postValue(WrapperBean<Any>().apply { code = -1; msg = e.message })
                }
            })
    }

    /** 删除动态 */
    fun deleteDynamic(trendsId: String, userId: String) {
        val params = HashMap<String, Any>()
        params["trendsId"] = trendsId
        params["userId"] = userId
        // Both ids are sent as strings; the reply goes to deleteResult through DeleteToken.
        EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_DYNAMIC_DELETE).upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String?) {
                    val json = t
                    val result: WrapperBean<Any>? = Gson().fromJson(json, DeleteToken().type) as WrapperBean<Any>?
                    deleteResult.postValue(result)
                }

                override fun onError(e: ApiException) {
                    val res = WrapperBean<Any>().apply { code = -1; msg = e.message }
                    deleteResult.postValue(res)
                }
            })
    }

    /** 置顶动态 */
    fun setDynamicTop(trendsId: String, userId: String, isTop: Int) {
        val params = HashMap<String, Any>()
        params["trendsId"] = trendsId
        params["userId"] = userId
        // isTop is passed through without any mapping, so the caller chooses the value sent.
        params["isTop"] = isTop
        EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_DYNAMIC_TOP).upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String?) {
                    val json = t
                    val result: WrapperBean<Any>? = Gson().fromJson(json, TopToken().type) as WrapperBean<Any>?
                    topResult.postValue(result)
                }

                override fun onError(e: ApiException) {
                    val res = WrapperBean<Any>().apply { code = -1; msg = e.message }
                    topResult.postValue(res)
                }
            })
    }

    /** 推荐动态 */
    fun setDynamicRecommend(trendsId: String, userId: String, isEssence: Int) {
        val params = HashMap<String, Any>()
        params["trendsId"] = trendsId
        params["userId"] = userId
        // isEssence is passed through unchanged; the reply lands in the internal recommendResult
        // field.
        params["isEssence"] = isEssence
        EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_DYNAMIC_RECOMMEND).upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String?) {
                    val json = t
                    val result: WrapperBean<Any>? = Gson().fromJson(json, RecommendToken().type) as WrapperBean<Any>?
                    recommendResult.postValue(result)
                }

                override fun onError(e: ApiException) {
                    val res = WrapperBean<Any>().apply { code = -1; msg = e.message }
                    recommendResult.postValue(res)
                }
            })
    }

    /** 获取圈子成员列表 */
    fun getCircleMembers(groupId: String, userId: String) {
        val params = HashMap<String, Any>()
        params["groupId"] = groupId
        params["userId"] = userId
        // A single request for page 1 with size 500; this method never asks for later pages, so
        // memberList holds at most what that one page returns.
        params["pageSize"] = 500
        params["page"] = 1
        EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_MEMBER).upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String?) {
                    val json = t
                    val result: WrapperBean<ArrayList<CircleMember>>? =
                        Gson().fromJson(json, MemberListToken().type) as WrapperBean<ArrayList<CircleMember>>?
                    memberList.postValue(result)
                }

                override fun onError(e: ApiException) {
                    val res = WrapperBean<ArrayList<CircleMember>>().apply { code = -1; msg = e.message }
                    memberList.postValue(res)
                }
            })
    }

    /** 设置圈子成员状态 */
    fun setMemberState(groupId: String, userId: String, otherId: String, state: Int) {
        val params = HashMap<String, Any>()
        params["groupId"] = groupId
        params["userId"] = userId
        params["otherId"] = otherId
        // state is sent exactly as given; otherId names the member acted on, and userId the
        // caller.
        params["state"] = state
        EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_MEMBER_STATE).upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String?) {
                    val json = t
                    val result: WrapperBean<Any>? = Gson().fromJson(json, MemberStateToken().type) as WrapperBean<Any>?
                    memberStateResult.postValue(result)
                }

                override fun onError(e: ApiException) {
                    val res = WrapperBean<Any>().apply { code = -1; msg = e.message }
                    memberStateResult.postValue(res)
                }
            })
    }

    /** 圈子成员角色 */
    fun setMemberRole(groupId: String, userId: String, otherId: String, type: Int) {
        val params = HashMap<String, Any>()
        params["groupId"] = groupId
        params["userId"] = userId
        params["otherId"] = otherId
        // type is sent exactly as given; the reply goes to memberRoleResult through
        // MemberRoleToken.
        params["type"] = type
        EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_MEMBER_ROLE).upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String?) {
                    val json = t
                    val result: WrapperBean<Any>? = Gson().fromJson(json, MemberRoleToken().type) as WrapperBean<Any>?
                    memberRoleResult.postValue(result)
                }

                override fun onError(e: ApiException) {
                    val res = WrapperBean<Any>().apply { code = -1; msg = e.message }
                    memberRoleResult.postValue(res)
                }
            })
    }

    /** 移除圈子成员 */
    fun remove(groupId: String, userId: String, otherId: String) {
        val params = HashMap<String, Any>()
        params["groupId"] = groupId
        params["userId"] = userId
        params["otherId"] = otherId
        // RemoveMemberCallback parses with CircleOtherToken and posts to otherResult.
        EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_MEMBER_DEL).upJson(Gson().toJson(params))
            .execute(RemoveMemberCallback(this))
    }

    /** 获取我看过的列表 */
    fun getMyLookList(page: Int, pageSize: Int, userId: String) {
        val params = HashMap<String, Any>()
        params["userId"] = userId
        params["page"] = page
        // JSON paging with page and pageSize numbers, as in getVisitorList; the result goes to
        // myLookList.
        params["pageSize"] = pageSize
        EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_MY_LOOK).upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String?) {
                    val json = t
                    val result: WrapperBean<ArrayList<CircleVisitorBean>>? =
                        Gson().fromJson(json, MyLookToken().type) as WrapperBean<ArrayList<CircleVisitorBean>>?
                    myLookList.postValue(result)
                }

                override fun onError(e: ApiException) {
                    val res = WrapperBean<ArrayList<CircleVisitorBean>>().apply { code = -1; msg = e.message }
                    myLookList.postValue(res)
                }
            })
    }

    /** 圈子动态话题标签 */
    fun getDynamicTabs(groupId: String) {
        val params = HashMap<String, Any>()
        params["groupId"] = groupId
        EasyHttp.post(BaseNetWorkAllApi.APP_GET_CIRCLE_DYNAMIC_TAB).upJson(Gson().toJson(params))
            .execute(DynamicTabCallback(this))
    }

    /** 发布圈子动态 */
    fun releaseDynamic(request: CircleDynamicRequest) {
        // Gson serializes the whole request bean, so its field names become the JSON keys. The
        // reply reaches circleSettingResult through CircleSettingCallback.
        EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_RELEASE_DYNAMIC).upJson(Gson().toJson(request))
            .execute(CircleSettingCallback(this))
    }

    /** 获取所有圈子 */
    fun getAllCircles() {
        // Sends no body or params; the reply goes only to allCircles.
        EasyHttp.post(BaseNetWorkAllApi.APP_ALL_CIRCLE).execute(object : SimpleCallBack<String>() {
            override fun onSuccess(t: String?) {
                val json = t
                val result: WrapperBean<ArrayList<CircleBean>>? =
                    Gson().fromJson(json, AllCirclesToken().type) as WrapperBean<ArrayList<CircleBean>>?
                allCircles.postValue(result)
            }

            override fun onError(e: ApiException) {
                val res = WrapperBean<ArrayList<CircleBean>>().apply { code = -1; msg = e.message }
                allCircles.postValue(res)
            }
        })
    }

    /**
     * Declaring a subclass captures the generic argument in its superclass signature, which is how
     * .type returns the full parameterized type at run time. CircleDataToken, UpdateCircleToken,
     * UpdateLimitsToken and CircleDetailToken describe the same type and parse alike.
     */
    class CircleInfoToken : com.google.gson.reflect.TypeToken<WrapperBean<CircleBean>>()
    /**
     * A nested class, not inner, so it reaches the ViewModel only through the reference passed in
     * and posts to its circleInfo field.
     */
    class CircleInfoCallback(private val viewModel: CircleViewModel2) : SimpleCallBack<String>() {
        override fun onSuccess(t: String?) {
            val json = t
            // No cast is needed here: Gson's fromJson(String, Type) is generic in its return type,
            // so Kotlin infers it from the declared type of result. The anonymous callbacks above
            // cast with as instead.
            val result: WrapperBean<CircleBean>? = Gson().fromJson(json, CircleInfoToken().type)
            viewModel.circleInfo.postValue(result)
        }

        override fun onError(e: ApiException) {
            val result = WrapperBean<CircleBean>().apply { code = -1; msg = e.message }
            viewModel.circleInfo.postValue(result)
        }
    }

    class WxStatusToken : com.google.gson.reflect.TypeToken<WrapperBean<CircleWXStatusBean>>()
    /**
     * Posts a WrapperBean of CircleWXStatusBean; a null or empty body becomes a null value in
     * wxStatusResult.
     */
    class WxStatusCallback(private val viewModel: CircleViewModel2) : SimpleCallBack<String>() {
        override fun onSuccess(t: String?) {
            val json = t
            val result: WrapperBean<CircleWXStatusBean>? = Gson().fromJson(json, WxStatusToken().type)
            viewModel.wxStatusResult.postValue(result)
        }

        override fun onError(e: ApiException) {
            val result = WrapperBean<CircleWXStatusBean>().apply { code = -1; msg = e.message }
            viewModel.wxStatusResult.postValue(result)
        }
    }

    class DynamicCheckToken : com.google.gson.reflect.TypeToken<WrapperBean<Any>>()
    /**
     * Same shape as the other Any callbacks, writing to dynamicCheckResult.
     */
    class DynamicCheckCallback(private val viewModel: CircleViewModel2) : SimpleCallBack<String>() {
        override fun onSuccess(t: String?) {
            val json = t
            val result: WrapperBean<Any>? = Gson().fromJson(json, DynamicCheckToken().type)
            viewModel.dynamicCheckResult.postValue(result)
        }

        override fun onError(e: ApiException) {
            val result = WrapperBean<Any>().apply { code = -1; msg = e.message }
            viewModel.dynamicCheckResult.postValue(result)
        }
    }

    class OrderListToken : com.google.gson.reflect.TypeToken<WrapperBean<ArrayList<CircleOrderBean>>>()
    /**
     * Parses a list of CircleOrderBean into orderList; a failure posts code -1 with no data.
     */
    class OrderListCallback(private val viewModel: CircleViewModel2) : SimpleCallBack<String>() {
        override fun onSuccess(t: String?) {
            val json = t
            val result: WrapperBean<ArrayList<CircleOrderBean>>? = Gson().fromJson(json, OrderListToken().type)
            viewModel.orderList.postValue(result)
        }

        override fun onError(e: ApiException) {
            val result = WrapperBean<ArrayList<CircleOrderBean>>().apply { code = -1; msg = e.message }
            viewModel.orderList.postValue(result)
        }
    }

    class GuardListToken : com.google.gson.reflect.TypeToken<WrapperBean<ArrayList<CircleGuardBean>>>()
    /**
     * Parses a list of CircleGuardBean into guardList.
     */
    class GuardListCallback(private val viewModel: CircleViewModel2) : SimpleCallBack<String>() {
        override fun onSuccess(t: String?) {
            val json = t
            val result: WrapperBean<ArrayList<CircleGuardBean>>? = Gson().fromJson(json, GuardListToken().type)
            viewModel.guardList.postValue(result)
        }

        override fun onError(e: ApiException) {
            val result = WrapperBean<ArrayList<CircleGuardBean>>().apply { code = -1; msg = e.message }
            viewModel.guardList.postValue(result)
        }
    }

    class VisitorListToken : com.google.gson.reflect.TypeToken<WrapperBean<ArrayList<CircleVisitorBean>>>()
    /**
     * getVisitorList uses this callback; its list goes to visitorList.
     */
    class VisitorListCallback(private val viewModel: CircleViewModel2) : SimpleCallBack<String>() {
        override fun onSuccess(t: String?) {
            val json = t
            val result: WrapperBean<ArrayList<CircleVisitorBean>>? =
                Gson().fromJson(json, VisitorListToken().type)
            viewModel.visitorList.postValue(result)
        }

        override fun onError(e: ApiException) {
            val result = WrapperBean<ArrayList<CircleVisitorBean>>().apply { code = -1; msg = e.message }
            viewModel.visitorList.postValue(result)
        }
    }

    /**
     * Shared by VisitorCallback and browseDynamic's anonymous callback; the two posts still go to
     * different fields.
     */
    class VisitorToken : com.google.gson.reflect.TypeToken<WrapperBean<Any>>()
    class VisitorCallback(private val viewModel: CircleViewModel2) : SimpleCallBack<String>() {
        override fun onSuccess(t: String?) {
            val json = t
            val result: WrapperBean<Any>? = Gson().fromJson(json, VisitorToken().type)
            viewModel.visitorResult.postValue(result)
        }

        override fun onError(e: ApiException) {
            val result = WrapperBean<Any>().apply { code = -1; msg = e.message }
            viewModel.visitorResult.postValue(result)
        }
    }

    class ExtraToken : com.google.gson.reflect.TypeToken<WrapperBean<Any>>()
    /**
     * readCircleNotice uses this callback, so notice-read replies arrive in extraResult.
     */
    class ExtraCallback(private val viewModel: CircleViewModel2) : SimpleCallBack<String>() {
        override fun onSuccess(t: String?) {
            val json = t
            val result: WrapperBean<Any>? = Gson().fromJson(json, ExtraToken().type)
            viewModel.extraResult.postValue(result)
        }

        override fun onError(e: ApiException) {
            val result = WrapperBean<Any>().apply { code = -1; msg = e.message }
            viewModel.extraResult.postValue(result)
        }
    }

    class NoticeToken : com.google.gson.reflect.TypeToken<WrapperBean<Any>>()
    /**
     * Writes noticeResult; readCircleNotice does not use it.
     */
    class NoticeCallback(private val viewModel: CircleViewModel2) : SimpleCallBack<String>() {
        override fun onSuccess(t: String?) {
            val json = t
            val result: WrapperBean<Any>? = Gson().fromJson(json, NoticeToken().type)
            viewModel.noticeResult.postValue(result)
        }

        override fun onError(e: ApiException) {
            val result = WrapperBean<Any>().apply { code = -1; msg = e.message }
            viewModel.noticeResult.postValue(result)
        }
    }

    class TagToken : com.google.gson.reflect.TypeToken<WrapperBean<Any>>()
    /**
     * Parses into the untyped WrapperBean and posts to tagResult.
     */
    class TagCallback(private val viewModel: CircleViewModel2) : SimpleCallBack<String>() {
        override fun onSuccess(t: String?) {
            val json = t
            val result: WrapperBean<Any>? = Gson().fromJson(json, TagToken().type)
            viewModel.tagResult.postValue(result)
        }

        override fun onError(e: ApiException) {
            val result = WrapperBean<Any>().apply { code = -1; msg = e.message }
            viewModel.tagResult.postValue(result)
        }
    }

    /**
     * No token of its own; it borrows CircleOtherToken, which is declared further down in the
     * class.
     */
    class RemoveMemberCallback(private val viewModel: CircleViewModel2) : SimpleCallBack<String>() {
        override fun onSuccess(t: String?) {
            val json = t
            val result: WrapperBean<Any>? = Gson().fromJson(json, CircleOtherToken().type)
            viewModel.otherResult.postValue(result)
        }

        override fun onError(e: ApiException) {
            val result = WrapperBean<Any>().apply { code = -1; msg = e.message }
            viewModel.otherResult.postValue(result)
        }
    }

    class CircleSettingToken : com.google.gson.reflect.TypeToken<WrapperBean<Any>>()
    /**
     * Serves releaseDynamic and writes circleSettingResult.
     */
    class CircleSettingCallback(private val viewModel: CircleViewModel2) : SimpleCallBack<String>() {
        override fun onSuccess(t: String?) {
            val json = t
            val result: WrapperBean<Any>? = Gson().fromJson(json, CircleSettingToken().type)
            viewModel.circleSettingResult.postValue(result)
        }

        override fun onError(e: ApiException) {
            val result = WrapperBean<Any>().apply { code = -1; msg = e.message }
            viewModel.circleSettingResult.postValue(result)
        }
    }

    class SettingToken : com.google.gson.reflect.TypeToken<WrapperBean<Any>>()
    /**
     * Writes settingResult, a different field from the one CircleSettingCallback writes.
     */
    class SettingCallback(private val viewModel: CircleViewModel2) : SimpleCallBack<String>() {
        override fun onSuccess(t: String?) {
            val json = t
            val result: WrapperBean<Any>? = Gson().fromJson(json, SettingToken().type)
            viewModel.settingResult.postValue(result)
        }

        override fun onError(e: ApiException) {
            val result = WrapperBean<Any>().apply { code = -1; msg = e.message }
            viewModel.settingResult.postValue(result)
        }
    }

    class CircleOpToken : com.google.gson.reflect.TypeToken<WrapperBean<Any>>()
    /**
     * Parses with CircleOpToken and posts to circleOpResult.
     */
    class JoinCallback(private val viewModel: CircleViewModel2) : SimpleCallBack<String>() {
        override fun onSuccess(t: String?) {
            val json = t
            val result: WrapperBean<Any>? = Gson().fromJson(json, CircleOpToken().type)
            viewModel.circleOpResult.postValue(result)
        }

        override fun onError(e: ApiException) {
            val result = WrapperBean<Any>().apply { code = -1; msg = e.message }
            viewModel.circleOpResult.postValue(result)
        }
    }

    /**
     * refreshKey is passed through untouched into CircleRefreshListEvent, letting subscribers
     * match the event to a list.
     */
    class JoinFreeCallback(private val viewModel: CircleViewModel2, private val refreshKey: String) : SimpleCallBack<String>() {
        override fun onSuccess(t: String?) {
            val json = t
            val result: WrapperBean<Any>? = Gson().fromJson(json, CircleRefreshToken().type)
            // The value is queued for the main thread, while EventBus may deliver the event
            // straight away on this thread. Subscribers can therefore handle the event before
            // LiveData observers see refreshResult.
            viewModel.refreshResult.postValue(result)
            // Sent on every successful reply, whatever code the server returned, and never on
            // error.
            EventBus.getDefault().post(CircleRefreshListEvent(refreshKey))
        }

        override fun onError(e: ApiException) {
            val result = WrapperBean<Any>().apply { code = -1; msg = e.message }
            viewModel.refreshResult.postValue(result)
        }
    }

    class CircleRefreshToken : com.google.gson.reflect.TypeToken<WrapperBean<Any>>()

    class RecommendDynamicsToken : com.google.gson.reflect.TypeToken<WrapperBean<ArrayList<FindDynamicBean>>>()

    class CircleUpdateToken : com.google.gson.reflect.TypeToken<WrapperBean<ArrayList<CircleBean>>>()

    class CircleRecommendCallback(private val viewModel: CircleViewModel2) : SimpleCallBack<String>() {
        override fun onSuccess(t: String?) {
            val json = t
            // RecommendCircleRetryToken describes the same type as RecommendCirclesToken, so this
            // fills recommendCircles exactly as getRecommendCircles does.
            val result: WrapperBean<ArrayList<CircleBean>>? = Gson().fromJson(json, RecommendCircleRetryToken().type)
            viewModel.recommendCircles.postValue(result)
        }

        override fun onError(e: ApiException) {
            val result = WrapperBean<ArrayList<CircleBean>>().apply { code = -1; msg = e.message }
            viewModel.recommendCircles.postValue(result)
        }
    }

    class RecommendCircleRetryToken : com.google.gson.reflect.TypeToken<WrapperBean<ArrayList<CircleBean>>>()

    class CircleTabCallback(private val viewModel: CircleViewModel2) : SimpleCallBack<String>() {
        override fun onSuccess(t: String?) {
            val json = t
            // The payload is a plain list of strings, posted to circleTags.
            val result: WrapperBean<ArrayList<String>>? = Gson().fromJson(json, CircleTagsToken().type)
            viewModel.circleTags.postValue(result)
        }

        override fun onError(e: ApiException) {
            val result = WrapperBean<ArrayList<String>>().apply { code = -1; msg = e.message }
            viewModel.circleTags.postValue(result)
        }
    }

    class CircleTagsToken : com.google.gson.reflect.TypeToken<WrapperBean<ArrayList<String>>>()

    class RecommendUsersToken : com.google.gson.reflect.TypeToken<WrapperBean<ArrayList<CircleRecommendUserBean>>>()

    class RecommendCirclesToken : com.google.gson.reflect.TypeToken<WrapperBean<ArrayList<CircleBean>>>()

    class CircleListToken : com.google.gson.reflect.TypeToken<WrapperBean<ArrayList<CircleBean>>>()

    class SearchCircleCallback(private val viewModel: CircleViewModel2) : SimpleCallBack<String>() {
        override fun onSuccess(t: String?) {
            val json = t
            // 响应中没有 data 对象时返回一个空圈子
            if (json == null || json.contains("\"data\":{")) {
                // Only replies that contain the data-object text are parsed, so the server's code
                // and msg survive only on this branch.
                val result: WrapperBean<CircleBean>? = Gson().fromJson(json, CircleDataToken().type)
                viewModel.circleData.postValue(result)
            } else {
                // The server's code and msg are dropped on this branch. A reply with code 1, a msg
                // and data null becomes code 0, msg unset and an empty CircleBean.
                val result = WrapperBean<CircleBean>().apply { code = 0; data = CircleBean() }
                viewModel.circleData.postValue(result)
            }
        }

        override fun onError(e: ApiException) {
            // Transport failures still reach circleData as code -1, distinct from the code 0 of
            // the synthetic empty result.
            val result = WrapperBean<CircleBean>().apply { code = -1; msg = e.message }
            viewModel.circleData.postValue(result)
        }
    }

    class CircleDataToken : com.google.gson.reflect.TypeToken<WrapperBean<CircleBean>>()

    class DynamicTabToken : com.google.gson.reflect.TypeToken<WrapperBean<ArrayList<CircleDynamicTabBean>>>()

    class DynamicTabCallback(private val viewModel: CircleViewModel2) : SimpleCallBack<String>() {
        override fun onSuccess(t: String?) {
            val json = t
            val result: WrapperBean<ArrayList<CircleDynamicTabBean>>? = Gson().fromJson(json, DynamicTabToken().type)
            viewModel.dynamicTabs.postValue(result)
        }

        override fun onError(e: ApiException) {
            val result = WrapperBean<ArrayList<CircleDynamicTabBean>>().apply { code = -1; msg = e.message }
            viewModel.dynamicTabs.postValue(result)
        }
    }

    /**
     * Takes no ViewModel and posts no LiveData; its only effect is the event.
     */
    class CircleRefreshEventCallback(private val refreshKey: String) : SimpleCallBack<String>() {
        override fun onSuccess(t: String?) {
            // Fires on any successful reply; the body is never parsed, so a server error code
            // still triggers the refresh.
            EventBus.getDefault().post(CircleRefreshListEvent(refreshKey))
        }

        /**
         * Left empty, so a failed request posts nothing and sends no event.
         */
        override fun onError(e: ApiException) {}
    }

    class PayToken : com.google.gson.reflect.TypeToken<WrapperBean<Any>>()

    class LikeToken : com.google.gson.reflect.TypeToken<WrapperBean<Any>>()
    class LikeCallback(private val viewModel: CircleViewModel2) : SimpleCallBack<String>() {
        /**
         * The constant written into data on every successful reply.
         */
        private val dataFlag = 1
        override fun onSuccess(t: String?) {
            try {
                val json = t
                val result: WrapperBean<Any>? = Gson().fromJson(json, LikeToken().type)
                // Gson yields null for an empty body, and the !! then throws into the catch, which
                // reports it through onError. Otherwise whatever data the server sent is replaced
                // by dataFlag, so a successful reply always reaches likeResult with data == 1.
                result!!.data = dataFlag
                viewModel.likeResult.postValue(result)
            } catch (e: Exception) {
                // The catch also covers a JsonSyntaxException from a malformed body. Both it and
                // the !! failure are rethrown as an ApiException carrying the original cause and
                // reach likeResult as code -1 with that message.
                onError(ApiException(e.message, e))
            }
        }

        override fun onError(e: ApiException) {
            val result = WrapperBean<Any>().apply { code = -1; msg = e.message }
            viewModel.likeResult.postValue(result)
        }
    }

    class CancelLikeToken : com.google.gson.reflect.TypeToken<WrapperBean<Any>>()
    class CancelLikeCallback(private val viewModel: CircleViewModel2) : SimpleCallBack<String>() {
        /**
         * Same constant as in LikeCallback.
         */
        private val dataFlag = 1
        override fun onSuccess(t: String?) {
            try {
                val json = t
                val result: WrapperBean<Any>? = Gson().fromJson(json, CancelLikeToken().type)
                // Same overwrite as LikeCallback. A null parse goes to onError, and every
                // successful reply reaches cancelLikeResult with data == 1.
                result!!.data = dataFlag
                viewModel.cancelLikeResult.postValue(result)
            } catch (e: Exception) {
                // Routes any parse or null failure to this callback's own onError, so
                // cancelLikeResult gets code -1.
                onError(ApiException(e.message, e))
            }
        }

        override fun onError(e: ApiException) {
            val result = WrapperBean<Any>().apply { code = -1; msg = e.message }
            viewModel.cancelLikeResult.postValue(result)
        }
    }

    class CommentListToken : com.google.gson.reflect.TypeToken<WrapperBean<ArrayList<CircleCommentBean>>>()

    class MemberListToken : com.google.gson.reflect.TypeToken<WrapperBean<ArrayList<CircleMember>>>()

    class SecondFlagToken : com.google.gson.reflect.TypeToken<WrapperBean<Any>>()
    class SecondFlagCallback(private val viewModel: CircleViewModel2) : SimpleCallBack<String>() {
        /**
         * Same constant; the flag callbacks use no shared definition.
         */
        private val dataFlag = 1
        override fun onSuccess(t: String?) {
            try {
                val json = t
                val result: WrapperBean<Any>? = Gson().fromJson(json, SecondFlagToken().type)
                // A null parse throws at the !! and goes to onError. Successful replies reach
                // secondFlagResult with data forced to 1.
                result!!.data = dataFlag
                viewModel.secondFlagResult.postValue(result)
            } catch (e: Exception) {
                // Failures go to the onError below and post code -1 to secondFlagResult.
                onError(ApiException(e.message, e))
            }
        }

        override fun onError(e: ApiException) {
            val result = WrapperBean<Any>().apply { code = -1; msg = e.message }
            viewModel.secondFlagResult.postValue(result)
        }
    }

    class FirstFlagToken : com.google.gson.reflect.TypeToken<WrapperBean<Any>>()
    class FirstFlagCallback(private val viewModel: CircleViewModel2) : SimpleCallBack<String>() {
        /**
         * Same constant as the other flag callbacks.
         */
        private val dataFlag = 1
        override fun onSuccess(t: String?) {
            try {
                val json = t
                val result: WrapperBean<Any>? = Gson().fromJson(json, FirstFlagToken().type)
                // A null parse throws at the !! and goes to onError. Successful replies reach
                // firstFlagResult with data forced to 1.
                result!!.data = dataFlag
                viewModel.firstFlagResult.postValue(result)
            } catch (e: Exception) {
                // Failures go to the onError below and post code -1 to firstFlagResult.
                onError(ApiException(e.message, e))
            }
        }

        override fun onError(e: ApiException) {
            val result = WrapperBean<Any>().apply { code = -1; msg = e.message }
            viewModel.firstFlagResult.postValue(result)
        }
    }

    class CommentToken : com.google.gson.reflect.TypeToken<WrapperBean<Any>>()

    class DeleteToken : com.google.gson.reflect.TypeToken<WrapperBean<Any>>()

    class TopToken : com.google.gson.reflect.TypeToken<WrapperBean<Any>>()

    class RecommendToken : com.google.gson.reflect.TypeToken<WrapperBean<Any>>()

    class DynamicListToken : com.google.gson.reflect.TypeToken<WrapperBean<ArrayList<CircleDynamicBean>>>()

    class DynamicDetailToken : com.google.gson.reflect.TypeToken<WrapperBean<CircleDynamicBean>>()

    class QuitToken : com.google.gson.reflect.TypeToken<WrapperBean<Any>>()

    class RecordToken : com.google.gson.reflect.TypeToken<WrapperBean<Any>>()
    /**
     * Parses with RecordToken and posts to recordResult.
     */
    class UnlockGuardCallback(private val viewModel: CircleViewModel2) : SimpleCallBack<String>() {
        override fun onSuccess(t: String?) {
            val json = t
            val result: WrapperBean<Any>? = Gson().fromJson(json, RecordToken().type)
            viewModel.recordResult.postValue(result)
        }

        override fun onError(e: ApiException) {
            val result = WrapperBean<Any>().apply { code = -1; msg = e.message }
            viewModel.recordResult.postValue(result)
        }
    }

    class MyLookToken : com.google.gson.reflect.TypeToken<WrapperBean<ArrayList<CircleVisitorBean>>>()

    class AllCirclesToken : com.google.gson.reflect.TypeToken<WrapperBean<ArrayList<CircleBean>>>()

    class MemberStateToken : com.google.gson.reflect.TypeToken<WrapperBean<Any>>()

    class MemberRoleToken : com.google.gson.reflect.TypeToken<WrapperBean<Any>>()

    class StatusToken : com.google.gson.reflect.TypeToken<WrapperBean<Any>>()
    /**
     * Parses with StatusToken and posts to statusResult; failures post code -1.
     */
    class StatusCallback(private val viewModel: CircleViewModel2) : SimpleCallBack<String>() {
        override fun onSuccess(t: String?) {
            val json = t
            val result: WrapperBean<Any>? = Gson().fromJson(json, StatusToken().type)
            viewModel.statusResult.postValue(result)
        }

        override fun onError(e: ApiException) {
            val result = WrapperBean<Any>().apply { code = -1; msg = e.message }
            viewModel.statusResult.postValue(result)
        }
    }

    /**
     * Used only by RemoveMemberCallback.
     */
    class CircleOtherToken : com.google.gson.reflect.TypeToken<WrapperBean<Any>>()

    /**
     * Used by both updateCircle overloads; it describes the same type as UpdateLimitsToken on the
     * next line.
     */
    class UpdateCircleToken : com.google.gson.reflect.TypeToken<WrapperBean<CircleBean>>()
    class UpdateLimitsToken : com.google.gson.reflect.TypeToken<WrapperBean<CircleBean>>()

    /**
     * Used by getCircleDetail.
     */
    class CircleDetailToken : com.google.gson.reflect.TypeToken<WrapperBean<CircleBean>>()
}
