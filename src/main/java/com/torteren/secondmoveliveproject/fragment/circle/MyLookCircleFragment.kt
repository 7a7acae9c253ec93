/*
 * Loads pages of the current user's look list from CircleViewModel2, keyed by the user's id, and
 * shows them in a refreshable RecyclerView. The myLookList observer ends any refresh or load-more
 * in progress, then either replaces the adapter list or appends to it, depending on page. The
 * order of setup matters: initView creates the adapter, initListener creates the view model and
 * its observer, and initData makes the first request, which needs both of them.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.adapter.circle.LookCircleAdapter
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.binding.MyLookCircleBinding
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * 我看圈
 */
class MyLookCircleFragment : BaseFragment2() {
    private lateinit var binding: MyLookCircleBinding
    private lateinit var viewModel: CircleViewModel2
    private lateinit var adapter: LookCircleAdapter
    private var page = 1
    private var pageSize = 20

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MyLookCircleBinding.inflate(inflater, container, false)
        return binding.rootView
    }

    override fun initData() {
        viewModel.getMyLookList(page, pageSize, getUserData().id.toString())
    }

    override fun initListener() {
        // pull to refresh reloads from the first page
        binding.rvRefreshLayout.setOnRefreshListener(OnRefreshListener {
            page = 1
            viewModel.getMyLookList(page, pageSize, getUserData().id.toString())
        })
        // The view model is created here, not in onCreateView, so initListener must run before
        // initData calls getMyLookList.
        viewModel = CircleViewModel2()
        viewModel.myLookList.observe(this) {
            // Both indicators are stopped on every result, errors included, whichever gesture
            // started the request.
            binding.rvRefreshLayout.finishRefresh()
            binding.rvRefreshLayout.finishLoadMore()
            // Only code 0 changes the list. Any other code shows msg in a toast and keeps the
            // current rows.
            if (it.code == 0) {
                // When page is 1, the new data replaces the whole list. Any other page appends its
                // rows to the end.
                if (page == 1) adapter.list = it.data
                else adapter.list.addAll(it.data)
                adapter.notifyDataSetChanged()
            } else ToastUtils.showToast(it.msg)
        }
    }

    override fun initView() {
        adapter = LookCircleAdapter(requireActivity())
        binding.rv.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            // The qualified name is needed because inside apply a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@MyLookCircleFragment.adapter
        }
    }
}
