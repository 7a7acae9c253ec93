/*
 * Shows the circles the user has joined in a three-column grid, with a search entry that appears
 * only while the list is empty. initData and pull-to-refresh call loadData, which asks
 * CircleViewModel2 for a page. The result arrives through the circleUpdateList LiveData in
 * onJoinDataLoaded, which replaces or appends to the adapter list and then toggles the search
 * entry. EventBus triggers a refresh on any CircleRefreshListEvent and on a CircleQuitEvent whose
 * owner is false.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.torteren.secondmoveliveproject.activity.circle.CircleSearchActivity
import com.torteren.secondmoveliveproject.adapter.circle.CircleCreateAdapter
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleQuitEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleRefreshListEvent
import com.torteren.secondmoveliveproject.binding.FragmentJoinCircleBinding
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2

import java.util.ArrayList
import java.util.LinkedHashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description  消息-圈子-我参与的圈子
 */
class JoinCircleFragment : BaseFragment2() {

    private lateinit var binding: FragmentJoinCircleBinding
    private lateinit var viewModel: CircleViewModel2
    private lateinit var joinAdapter: CircleCreateAdapter

    private var page = 1
    /**
     * A response of exactly 200 items turns load more on, and any smaller count turns it off.
     */
    private var pageSize = 200

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentJoinCircleBinding.inflate(inflater, container, false)
        // The check is needed because onCreateView can repeat for the same instance and EventBus
        // throws on a second register, while unregistering waits until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        viewModel = CircleViewModel2()
        viewModel.circleUpdateList.observe(requireActivity(),::onJoinDataLoaded)
        return binding.rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    // 接口数据回调
    private fun onJoinDataLoaded(bean: WrapperBean<*>){
        // Both indicators are finished first, so they stop whether the request succeeded or not.
        binding.srlRefresh.finishRefresh()
        binding.srlRefresh.finishLoadMore()
        bean.apply {
            if(code == 0){
                // Page 1 replaces the list outright. Later pages append at the end because this
                // list holds no placeholder entry.
                if(page == 1){
                    joinAdapter.list = data as ArrayList<CircleBean>
                }else{
                    joinAdapter.list.addAll(data as ArrayList<CircleBean>)
                }
                joinAdapter.notifyDataSetChanged()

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

        // The check runs after both success and failure, so if the first load fails and the list
        // is empty, the search entry still appears.
        if(joinAdapter.list.isEmpty()){
            binding.llSearch.visibility = View.VISIBLE
        }else{
            binding.llSearch.visibility = View.GONE
        }
    }

    override fun initListener() {
        binding.srlRefresh.setOnRefreshListener{
            // page goes back to 1 so that onJoinDataLoaded replaces the list instead of appending
            // to it.
            page = 1
            loadData()
        }

        binding.llSearch.setOnClickListener {
            startActivity(Intent(requireActivity(),CircleSearchActivity::class.java))
        }
    }

    override fun initData() {
        loadData()
    }

    override fun initView() {
        joinAdapter = CircleCreateAdapter(requireActivity())
        joinAdapter.isJoin = true
        // The grid is three columns wide, so the joined circles show as tiles rather than rows.
        binding.rvJoin.layoutManager = GridLayoutManager(requireActivity(),3)
        binding.rvJoin.adapter = joinAdapter
    }

    private fun loadData(){
        viewModel.getCircleUpdateList(page, pageSize)
    }

    // 圈子退出回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleQuitEvent) {
        // Only quit events with owner false concern this list. Quits where owner is true reload
        // CreateCircleFragment instead.
        if (!event.owner) {
            binding.srlRefresh.autoRefresh()
        }
    }

    // 刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleRefreshListEvent) {
        // Every CircleRefreshListEvent reloads the list, and the event's contents are not checked.
        binding.srlRefresh.autoRefresh()
    }

    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun clearViews() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        // After the superclass runs, clearViews empties viewCache so cached Views do not outlive
        // the destroyed view.
        super.onDestroyView()
        clearViews()
    }
}
