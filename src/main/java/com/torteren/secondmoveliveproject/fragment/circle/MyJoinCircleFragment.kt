/*
 * Shows a paged, pull-to-refresh list of the circles the user has joined, with a special
 * create-circle item kept as the last row. initView seeds the adapter with that item, initData
 * asks for page 1, and each response from the view model's circleList reaches onListLoaded, which
 * either replaces the list or inserts new rows before the marker. Refresh sets page to 1 and
 * load-more increments it, and both then call loadCircles. EventBus is registered in onCreateView
 * and unregistered in onDestroy, and a CircleQuitEvent from a non-owner triggers a refresh.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.adapter.circle.CircleAdapter
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.binding.MyJoinCircleBinding
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleQuitEvent
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.HashMap

class MyJoinCircleFragment : BaseFragment2() {
    private lateinit var binding: MyJoinCircleBinding
    private lateinit var adapter: CircleAdapter

    /**
     * Page numbers start at 1. Page 1 replaces the list, and any later page is inserted into it.
     */
    private var page = 1
    /**
     * This also acts as the full-page test: a response of exactly this many items keeps load-more
     * enabled.
     */
    private var pageSize = 20

    private lateinit var viewModel: CircleViewModel2

    /**
     * Emptied by clearViews when the view is destroyed.
     */
    val viewCache = mutableMapOf<Int, View>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = MyJoinCircleBinding.bind(
            inflater.inflate(
                R.layout.fragment_my_join_circle,
                container,
                false
            )
        )

        // 注册eventBus事件
        if (!EventBus.getDefault().isRegistered(this)) {
            // The check avoids registering twice, which EventBus rejects, if the view is recreated
            // while this fragment still exists.
            EventBus.getDefault().register(this)
        }

        // 初始化viewModel
        viewModel = CircleViewModel2()
        // Every result of getCircleList arrives here.
        viewModel.circleList.observe(requireActivity()) { data ->
            onListLoaded(data)
        }
        return binding.rootView
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // 解绑eventBus事件
        EventBus.getDefault().unregister(this)
    }

    private fun onListLoaded(data: WrapperBean<*>) {

        // 关闭下拉刷新和上拉加载
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        // A code of 0 means success. Any other code shows the message and stops load-more.
        if (data.code == 0) {
            if (page == 1) {
                // Replacing the list drops the earlier marker, so a new create item is appended
                // right after.
                adapter.list = data.data as ArrayList<CircleBean>
                // 放置一个特殊的对象，用来表示 创建圈子的标志
                val element = CircleBean()
                element.isCreate = true
                adapter.list.add(element)
            } else {
                // 把新请求的数据插在创建圈子的标志（最后一项）之前
                adapter.list.addAll(adapter.list.size - 1, data.data as Collection<CircleBean>)
            }
            adapter.notifyDataSetChanged()
            // 从拿到的数据上判断是否还有
            if ((data.data as ArrayList<CircleBean>).size == pageSize) {
                binding.refreshLayout.setEnableLoadMore(true)
            } else {
                binding.refreshLayout.setEnableLoadMore(false)
            }
        } else {

            binding.refreshLayout.setEnableLoadMore(false)
            ToastUtils.showToast(data.msg)
        }
    }

    override fun initListener() {

        binding.refreshLayout.setOnRefreshListener(
            OnRefreshListener { refreshLayout ->
                onRefresh(refreshLayout)
            }
        )
        binding.refreshLayout.setOnLoadMoreListener(
            OnLoadMoreListener { refreshLayout ->
                onLoadMore(refreshLayout)
            }
        )
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadCircles()
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page number is raised before the request, so loadCircles sends the next page.
        page++
        loadCircles()
    }

    override fun initData() {
        loadCircles()
    }

    override fun initView() {
        adapter = CircleAdapter(requireActivity())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = adapter
        // 初始状态放置一个特殊的对象，用来表示 创建圈子的标志
        val element = CircleBean()
        element.isCreate = true
        adapter.list.add(element)
        adapter.notifyDataSetChanged()
    }


    private fun loadCircles() {
        val params = HashMap<String, Any>()
        // userId comes from the stored user info, and type 1 selects circles the user has joined.
        params["userId"] = UserInfoHelper.getUserInfo(requireActivity()).data.id
        params["page"] = page
        params["pageSize"] = pageSize
        // type 1：我加入的圈子
        params["type"] = 1

        viewModel.getCircleList(params)
    }


    // 收到退出圈子事件时在主线程调用
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleQuitEvent) {
        // 非圈主退出圈子时更新列表
        if (!event.owner) {
            // autoRefresh fires the refresh listener, so page goes back to 1 and the list is
            // rebuilt with a fresh marker.
            binding.refreshLayout.autoRefresh()
        }
    }

    override fun clearViews() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

}
