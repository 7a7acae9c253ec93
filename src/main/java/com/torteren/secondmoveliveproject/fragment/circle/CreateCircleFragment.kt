/*
 * Shows the circles the current user created as a paged list that always ends with a placeholder
 * entry flagged isCreate. initData and the refresh and load-more listeners set page and call
 * loadData, which asks CircleViewModel2 for that page. The result comes back through the
 * circleList LiveData into onCreateDataLoaded, which replaces or extends the adapter list. A
 * CircleQuitEvent with owner set reloads the list. initView must create createAdapter before any
 * result arrives.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.torteren.secondmoveliveproject.adapter.circle.CircleAdapter
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleQuitEvent
import com.torteren.secondmoveliveproject.binding.FragmentMyCreateCircleBinding
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CreateCircleFragment : BaseFragment2() {

    private lateinit var binding: FragmentMyCreateCircleBinding
    private lateinit var viewModel: CircleViewModel2
    private lateinit var createAdapter: CircleAdapter

    /**
     * The 1-based page to request. Refresh resets it to 1 and load more increments it, and
     * onCreateDataLoaded uses it to choose between replacing and appending.
     */
    private var page = 1
    private var pageSize = 20

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyCreateCircleBinding.inflate(inflater, container, false)
        // onCreateView can run again for the same instance while unregistering happens only in
        // onDestroy, and EventBus throws on a second register, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        viewModel = CircleViewModel2()
        viewModel.circleList.observe(requireActivity(),::onCreateDataLoaded)
        return binding.rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    // 接口数据回调
    private fun onCreateDataLoaded(bean: WrapperBean<*>){
        // Both indicators stop before the code check, so they end on success and on failure alike.
        binding.srlRefresh.finishRefresh()
        binding.srlRefresh.finishLoadMore()
        bean.apply {
            if(code == 0){
                // Page 1 replaces the whole list with the server data and then re-appends the
                // placeholder, so the placeholder stays last.
                if(page == 1){
                    createAdapter.list = data as ArrayList<CircleBean>
                    val temp = CircleBean().apply {
                        isCreate = true
                    }
                    createAdapter.list.add(temp)
                }else{
                    // Later pages go in front of the placeholder. With 20 circles plus the
                    // placeholder (size 21), the next page is inserted at index 20.
                    createAdapter.list.addAll(createAdapter.list.size-1,data as ArrayList<CircleBean>)
                }
                createAdapter.notifyDataSetChanged()

                // Only this response's size counts: 20 items keeps load more on, 13 turns it off.
                if((data as ArrayList<CircleBean>).size == pageSize){
                    binding.srlRefresh.setEnableLoadMore(true)
                }else{
                    binding.srlRefresh.setEnableLoadMore(false)
                }
            }else{
                binding.srlRefresh.setEnableLoadMore(false)
                ToastUtils.showToast(bean.msg)
            }
        }
    }

    override fun initListener() {
        binding.srlRefresh.setOnRefreshListener{
            page = 1
            loadData()
        }
        binding.srlRefresh.setOnLoadMoreListener {
            page++
            loadData()
        }
    }

    override fun initData() {
        loadData()
    }

    override fun initView() {
        createAdapter = CircleAdapter(requireActivity())
        binding.rv.layoutManager = LinearLayoutManager(requireActivity())
        binding.rv.adapter = createAdapter

        // The placeholder is added before any data loads, so the list shows it from the first
        // display.
        val temp = CircleBean().apply {
            isCreate = true
        }
        createAdapter.list.add(temp)
        createAdapter.notifyDataSetChanged()
    }

    private fun loadData(){
        val map : HashMap<String,Any> = HashMap()
        // The user id, page, pageSize and a fixed type of 2 are sent together in one map.
        map["userId"] = UserInfoHelper.getUserInfo(requireActivity()).data.id
        map["page"] = page
        map["pageSize"] = pageSize
        map["type"] = 2
        viewModel.getCircleList(map)
    }

    // 圈子退出回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleQuitEvent) {
        // Only quit events with owner true concern this list, and JoinCircleFragment reacts to the
        // opposite case.
        if(event.owner){
            binding.srlRefresh.autoRefresh()
        }
    }

    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun clearViews() {
        viewCache.clear()
    }

    /**
     * Emptying viewCache here keeps cached Views from being held past the fragment's view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
