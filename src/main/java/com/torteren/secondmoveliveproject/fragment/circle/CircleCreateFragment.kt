/*
 * Shows the user's circles in a three-column grid, with a "create" entry at the end. Each request
 * goes through CircleViewModel2.getCircleList, and its circleList LiveData hands every result to
 * onDataChanged. That method either replaces or extends the adapter list and decides whether
 * load-more stays enabled. Pull-to-refresh and two EventBus events reload from page 1. The
 * fragment registers on EventBus when its view is created and unregisters in onDestroy.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.adapter.circle.CircleCreateAdapter
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleQuitEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleRefreshListEvent
import com.torteren.secondmoveliveproject.binding.CircleCreateBinding
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2

import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CircleCreateFragment : BaseFragment2() {
    private lateinit var binding: CircleCreateBinding
    private lateinit var vm: CircleViewModel2

    private lateinit var adapter: CircleCreateAdapter

    private var page = 1
    /**
     * A response of exactly this many items enables load-more; fewer disables it.
     */
    private var pageSize = 200

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CircleCreateBinding.bind(
            inflater.inflate(
                R.layout.fragment_msg_circle_create,
                container,
                false
            )
        )

        // onCreateView can run again while the registration from an earlier view still holds, and
        // EventBus throws on a second register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        vm = CircleViewModel2();
        vm.circleList.observe(requireActivity()) { t -> onDataChanged(t) }
        return binding.rootView;
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun onDataChanged(t: WrapperBean<*>) {
        // Both are finished because either gesture may have started the load.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        if (t.code == 0) {
            if (page == 1) {
                // Page 1 replaces the whole list, so the create entry from initView is lost and
                // must be re-added. For example, 5 circles become 6 grid cells with create last.
                adapter.list = t.data as ArrayList<CircleBean>
                val circleBean = CircleBean()
                circleBean.isCreate = true
                adapter.list.add(circleBean)
            } else {
                adapter.list.addAll(t.data as Collection<CircleBean>)
            }

            adapter.notifyDataSetChanged()

            if ((t.data as ArrayList<CircleBean>).size == pageSize) {
                binding.refreshLayout.setEnableLoadMore(true)
            } else {
                binding.refreshLayout.setEnableLoadMore(false)
            }
        } else {
            // On a nonzero code the current list is kept and the server message is toasted.
            binding.refreshLayout.setEnableLoadMore(false)
            ToastUtils.showToast(t.msg)
        }
    }

    override fun initListener() {
        binding.refreshLayout.setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener { refreshLayout -> onRefresh(refreshLayout) })
    }

    private fun onRefresh(refreshLayout: com.scwang.smartrefresh.layout.api.RefreshLayout) {
        // Resetting to page 1 makes onDataChanged replace the list rather than append to it.
        page = 1
        loadData()
    }

    override fun initData() {
        loadData()
    }

    override fun initView() {
        adapter = CircleCreateAdapter(requireActivity());

        // entry that lets the user create a new circle
        val circleBean = CircleBean()
        circleBean.isCreate = true
        // Added here so the create cell shows before the first response arrives.
        adapter.list.add(circleBean);

        binding.rvCreate.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.rvCreate.adapter = adapter
    }

    private fun loadData() {
        val map = HashMap<String, Any>()
        // Requires stored user info; either !! throws if it is absent.
        map["userId"] = UserInfoHelper.getUserInfo(requireActivity())!!.data!!.id
        map["page"] = page
        map["pageSize"] = pageSize
        map["type"] = 2

        vm.getCircleList(map)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun messageEvent(event: CircleQuitEvent) {
        // Only a quit by a non-owner triggers a reload.
        if (!event.owner) {
            binding.refreshLayout.autoRefresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun messageEvent(event: CircleRefreshListEvent) {
        binding.refreshLayout.autoRefresh()
    }
}
