/*
 * Shows one user's posts in a paged RecyclerView and lets the viewer like them, pin them, or
 * unlock the profile by sending a gift. Pages come from a POST with userid and pageno; each reply
 * replaces or extends dynamicList, which the adapter displays and check() turns into the empty or
 * list state. Like and pin requests are sent here, but LikeCallBack and TopCallBack handle their
 * replies and reach back into dynamicList, myDynamicAdapter, hideLoading and refreshData. initData
 * reads isSelf and userId, so it depends on initView having set them first.
 */
package com.torteren.secondmoveliveproject.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.by.im.chat.ConversationHelper
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity
import com.torteren.secondmoveliveproject.adapter.DynamicAdapter2
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.DyNamicListDataBean
import com.torteren.secondmoveliveproject.bean.GetOtherUserDataBean
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean
import com.torteren.secondmoveliveproject.binding.FragmentPersonalDynamicBinding
import com.torteren.secondmoveliveproject.dialog.GiftMatchDialog
import com.torteren.secondmoveliveproject.dialog.ListPickerDialog
import com.torteren.secondmoveliveproject.utils.RechargeDialog
import com.torteren.secondmoveliveproject.utils.StateLayout
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.viewmodel.LiveGiftViewModel
import com.torteren.secondmoveliveproject.viewmodel.OtherUserViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.galsabex.common.AppConfig
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import org.json.JSONException
import org.json.JSONObject

class PersonalDynamicFragment : BaseFragment2() {
    private lateinit var binding: FragmentPersonalDynamicBinding

    /**
     * Read and refreshed by LikeCallBack; it is created in initData, so touching it earlier
     * throws.
     */
    internal lateinit var myDynamicAdapter: DynamicAdapter2

    /**
     * Every use goes through ?., so finishing refresh or toggling load-more does nothing while it
     * is null.
     */
    @JvmField var srView: SmartRefreshLayout? = null

    private var userId: String? = null

    /**
     * Page index sent as pageno, starting at 1; refreshData resets it to 1 and loadNextPage
     * advances it.
     */
    private var pageNo = 1

    /**
     * Shared with LikeCallBack, which edits items by adapter position, so its order must match the
     * adapter's; it is also handed to the adapter as its dataList.
     */
    internal val dynamicList: ArrayList<DyNamicListDataBean.DataBean> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPersonalDynamicBinding.inflate(inflater,container,false)
        return binding.getRoot()
    }

    override fun initListener() {
        // The retry action on the empty or error state reloads from the first page.
        binding.inNull.stateLayout.setRefreshListener(object : StateLayout.RefreshListener {
            override fun refreshClick() {
                binding.inNull.stateLayout.showLoadingView()
                refreshData()
            }
            override fun loginClick() {}
        })
    }


    override fun initData() {
        myDynamicAdapter = DynamicAdapter2(requireContext())
        // Only the profile owner gets editable items; isSelf is set in initView.
        myDynamicAdapter.isEditable = isSelf
        binding.recyclerView.adapter = myDynamicAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity(),RecyclerView.VERTICAL,false)

        myDynamicAdapter.actionListener = object : DynamicAdapter2.DynamicAdapterListener{
            // Sends type 2 when the post is liked now (dzstate 1) and type 1 otherwise; on success
            // LikeCallBack flips the local state to match.
            override fun onLikeClick(position: Int) {
                if(dynamicList[position].dzstate == 1){
                    likeDynamic(position,"2")
                }else{
                    likeDynamic(position,"1")
                }
            }

            override fun onMoreClick(position: Int) {
                val picker = ListPickerDialog(requireActivity())
                val list = arrayListOf<String>()
                // The first label is offered when isTop is 1 and the second otherwise;
                // TopChoiceListener maps the first label to isTop 2 and any other to 1.
                if(dynamicList[position].isTop == 1){
                    list.add("置顶")
                }else{
                    list.add("取消置顶")
                }
                picker.setData(list)
                picker.binding.tvTitle.text = "更多设置"
                picker.itemListener = TopChoiceListener(this@PersonalDynamicFragment,position,picker)
            }
        }
        loadDynamicList()
    }


    /**
     * Profile of the viewed user, taken from the "data" argument; the unlock click and gift send
     * read it with !!, so they need that argument.
     */
    private var data: GetOtherUserDataBean.DataBean? = null
    override fun initView() {
        chatVM = LiveGiftViewModel()
        otherVM = OtherUserViewModel()

        // The viewer is the owner when the stored user id, as text, equals the userId argument;
        // the owner never sees the unlock buttons.
        arguments?.getString("userId")?.let {
            userId = it
            val myId = UserInfoHelper.getUserInfo(requireActivity()).data.id
            if(TextUtils.equals(myId.toString(),userId)){
                isSelf = true
                binding.tvUnlock.visibility = View.GONE
                binding.tvUnlock1.visibility = View.GONE
            }
        }

        arguments?.getSerializable("data")?.let {
            data = it as GetOtherUserDataBean.DataBean
            if (data != null) {
                if (data!!.id == UserInfoHelper.getUserInfo(requireActivity()).data.id) {
                    binding.tvUnlock.visibility = View.GONE
                    binding.tvUnlock1.visibility = View.GONE
                } else {
                    // For another user the buttons hide when the conversation check reports true;
                    // otherwise they are shown only to a non-VIP viewer and left as they are for a
                    // VIP.
                    ConversationHelper.checkConversationInGroup({
                        if (it) {
                            binding.tvUnlock.visibility = View.GONE
                            binding.tvUnlock1.visibility = View.GONE
                        } else {
                            if(isSelf){
                                binding.tvUnlock.visibility = View.GONE
                                binding.tvUnlock1.visibility = View.GONE
                            }else{
                                if(!AppConfig.isVip){
                                    binding.tvUnlock.visibility = View.VISIBLE
                                    binding.tvUnlock1.visibility = View.VISIBLE
                                }

                            }

                        }
                    }, data!!.tengxuncode.toString())
                }

            }
        }
        // 绑定 tvUnlock 的点击监听器
        binding.tvUnlock.setOnClickListener {
            // Same-sex chat is refused with a toast; otherwise the chat opens with the user's
            // tengxuncode and shows bgbeizhu when it is set, else nick.
            if (UserInfoHelper.getUserInfo(requireActivity()).data.sex == data!!.sex) {
                ToastUtils.showToast("同性之间,禁止交流")
                return@setOnClickListener;
            }
            // 打开与对方的聊天
            ChatActivity.startChat(
                requireActivity(),
                "" + data!!.tengxuncode,
                if (!TextUtils.isEmpty(data!!.bgbeizhu)) data!!.bgbeizhu else data!!.nick + ""
            )
        }
        //获取gift成功
        chatVM.giftList.observe(this) {
            // A status 0 reply with a gift opens the gift dialog; pressing send calls unlockZone
            // with the viewed user's id, the viewer's id and the gift id, then closes the dialog.
            if (it.status == 0) {
                if (it.data != null) {
                    giftBean = it.data
                    //礼物弹窗
                    val giftDialog = GiftMatchDialog(requireActivity(), giftBean!!)
                    giftDialog.alertDialog.show()
                    giftDialog.binding.tvSend.setOnClickListener {
                        chatVM.unlockZone(
                            data!!.id.toString(),
                            UserInfoHelper.getUserInfo(requireActivity()).data.id,
                            giftBean!!.id
                        )
                        giftDialog.alertDialog.dismiss()
                    }

                }
            }
        }


        //解锁动态结果
        chatVM.unlockResult.observe(this) {
            // Status 0 reloads the viewed user's info, 1002 opens the recharge dialog, and any
            // other status shows the server message if there is one.
            if (it.status == 0) {
                //刷新用户数据
                otherVM.loadUserInfo(userId!!)
            } else if (it.status == 1002) {
                activity!!.apply {
                    RechargeDialog(this).let {
                        it.payCallback = object :
                            RechargeDialog.PayCallback {
                            override fun onPaySuccess() {

                            }
                        }
                        it.dialog.show()
                    }
                }
            } else {
                if (!TextUtils.isEmpty(it.msg)) {
                    ToastUtils.showToast(it.msg)
                }
            }
        }
    }
    private lateinit var chatVM: LiveGiftViewModel
    private var giftBean: IMGifsListDataBean.DataBean.GiftListBean? = null
    private lateinit var otherVM: OtherUserViewModel
    /**
     * Set to true only in initView; stays false when userId is missing or belongs to someone else.
     */
    private var isSelf = false
    /**
     * Starts over from page 1; TopCallBack calls it after a successful pin change so the new order
     * is fetched.
     */
    fun refreshData(){
        pageNo = 1
        loadDynamicList()
    }
    /**
     * Moves to the next page and requests it; that reply appends to dynamicList instead of
     * replacing it.
     */
    fun loadNextPage(){
        pageNo++
        loadDynamicList()
        check()
    }
    /**
     * Requests page pageNo for userId; both success and error end any refresh or load-more
     * animation before anything else.
     */
    private fun loadDynamicList(){
        val httpParams = HttpParams()
        httpParams.put("userid", userId+"")
        httpParams.put("pageno", pageNo.toString()+"")

        EasyHttp.post(BaseNetWorkAllApi.APP_getTdongtai)
            .params(httpParams)
            .accessToken(true)
            .timeStamp(true).execute(object : SimpleCallBack<Any>() {
                override fun onSuccess(t: Any) {
                    val result: String = t as String
                    hideLoading()
                    srView?.finishLoadMore()
                    srView?.finishRefresh()
                    "===$result"
                    try {
                        val jb = JSONObject(result)
                        if (jb.getInt("code") == 0) {
                            val recordBean = Gson().fromJson(
                                result,
                                DyNamicListDataBean::class.java
                            )
                            val listData: List<DyNamicListDataBean.DataBean> = recordBean.data

                            // Page 1 replaces the list. While tvUnlock is showing, a page of more
                            // than 3 posts is cut to its first 3 and load-more is switched off (10
                            // posts show 3); otherwise a page under 5 posts is taken as the last
                            // (4 posts turn load-more off).
                            if (pageNo == 1) {
                                dynamicList.clear()
                                if (binding.tvUnlock.isShown) {
                                    if (listData.isNotEmpty() && listData.size > 3) {
                                        dynamicList.addAll(listData.subList(0, 3))
                                        srView?.setEnableLoadMore(false)
                                    }
                                    else{
                                        dynamicList.addAll(listData)
                                        if (listData.size < 5) {
                                            srView?.setEnableLoadMore(false)
                                        } else {
                                            srView?.setEnableLoadMore(true)
                                        }
                                    }
                                } else {
                                    dynamicList.addAll(listData)
                                    if (listData.size < 5) {
                                        srView?.setEnableLoadMore(false)
                                    } else {
                                        srView?.setEnableLoadMore(true)
                                    }
                                }
                            } else {
                                // Later pages append, and a page under 5 posts turns load-more
                                // off.
                                if (listData.size < 5) {
                                    srView?.setEnableLoadMore(false)
                                } else {
                                    srView?.setEnableLoadMore(true)
                                }
                                dynamicList.addAll(listData)
                            }

                            // The adapter gets this same list object, so later edits to
                            // dynamicList, such as LikeCallBack's, appear after
                            // notifyDataSetChanged.
                            myDynamicAdapter.dataList = dynamicList
                            myDynamicAdapter.notifyDataSetChanged()
                            check()
                        } else {
                            // A non-zero code stops further paging and shows the server message.
                            srView?.setEnableLoadMore(false)
                            ToastUtils.showToast(jb.getString("msg"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: ApiException) {
                    hideLoading()
                    srView?.finishLoadMore()
                    srView?.finishRefresh()
                    // A failed request shows the error state, whose retry goes through
                    // refreshData.
                    if (binding.inNull.stateLayout != null) {
                        binding.inNull.stateLayout.showErrorView()
                    }
                }
            })
    }
    /**
     * type is "1" or "2" as chosen in onLikeClick; the loading view stays up until LikeCallBack
     * hides it on either outcome.
     */
    private fun likeDynamic(position: Int,type: String){
        val httpParams = HttpParams()
        httpParams.put("dongtaiId", dynamicList[position].id.toString()+"")
        httpParams.put("type", type+"")

        showLoading()
        EasyHttp.post(BaseNetWorkAllApi.APP_updateDongtaiLike)
            .params(httpParams)
            .accessToken(true)
            .timeStamp(true).execute(LikeCallBack(this,position))
    }

    //动态置顶
    fun setDynamicTop(position: Int,isTop: Int){
        // Public so TopChoiceListener can call it; isTop is sent as given, and on success
        // TopCallBack reloads from page 1.
        val httpParams = HttpParams()
        httpParams.put("id", dynamicList[position].id.toString()+"")
        httpParams.put("isTop", isTop.toString())

        showLoading()
        EasyHttp.post(BaseNetWorkAllApi.APP_DYNAMIC_TOP)
            .params(httpParams)
            .accessToken(true)
            .timeStamp(true).execute(TopCallBack(this))
    }

    /**
     * Shows the empty view when the adapter has no items and hides the whole state layout
     * otherwise.
     */
    private fun check() {
        if (myDynamicAdapter.itemCount == 0) {
            if (binding.inNull.stateLayout != null) {
                binding.inNull.stateLayout.visibility = View.VISIBLE
                binding.inNull.stateLayout.showEmptyView()
            }
        } else {
            if (binding.inNull.stateLayout != null) {
                binding.inNull.stateLayout.visibility = View.GONE
            }
        }
    }
}
