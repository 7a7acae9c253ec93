/*
 * Shows a paged list of requests to join the group passed in the "data" intent extra, and lets the
 * user agree to or reject each one. Loads go through GroupViewModel.loadJoinApplies(groupId,
 * page), and the results come back on the joinApplies LiveData. The adapter's item actions call
 * agreeApply or rejectApply, which report back on inviteResult and reportResult. A successful
 * agree or reject resets page to 1 and reloads. The shared page field decides whether a loaded
 * batch replaces the list or is appended to it.
 */
package com.torteren.secondmoveliveproject.activity.group

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.adapter.group.GroupApplyAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean
import com.torteren.secondmoveliveproject.bean.group.JoinGroupCheckBean
import com.torteren.secondmoveliveproject.binding.GroupActivityCheckJoinBinding
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.viewmodel.GroupViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout

class GroupCheckJoinActivity : BaseActivityNew() {

    private lateinit var binding: GroupActivityCheckJoinBinding
    private lateinit var viewModel: GroupViewModel
    private lateinit var adapter: GroupApplyAdapter
    private var groupInfo: GroupInfoBean? = null
    /**
     * Current page number. Refresh, agree and reject reset it to 1 and load-more increments it,
     * and onListLoaded reads it to choose between replacing and appending.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GroupActivityCheckJoinBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        addStatusBarPadding(binding.llRoot)

        viewModel = GroupViewModel()

        // Agree results arrive on inviteResult and reject results on reportResult, so each
        // LiveData feeds its own handler.
        viewModel.joinApplies.observe(this) { onListLoaded(it) }
        viewModel.inviteResult.observe(this) { onAgreeResult(it) }
        viewModel.reportResult.observe(this) { onRejectResult(it) }

        adapter = GroupApplyAdapter(this)
        adapter.listener = JoinRequestHandler()

        binding.rvUser.apply {
            adapter = this@GroupCheckJoinActivity.adapter
            layoutManager = LinearLayoutManager(this@GroupCheckJoinActivity)
        }
        binding.srView.setOnLoadMoreListener { onLoadMore(it) }
        binding.srView.setOnRefreshListener { onRefresh(it) }

        // Get group info and load data
        val group = intent.getSerializableExtra("data") as GroupInfoBean? ?: return
        // If the extra is missing, onCreate returns before this point, groupInfo stays null, and
        // the refresh and load-more listeners then skip loading.
        group.let {
            groupInfo = it
            viewModel.loadJoinApplies(it.id, page)
        }
    }

    private fun onListLoaded(data: WrapperBean<*>) {
        // Both spinners are stopped before the code check, so they close even when the load fails.
        binding.srView.finishLoadMore()
        binding.srView.finishRefresh()
        if (data.code == 0) {
            // Page 1 replaces the whole list, while a later page is appended: for example, after
            // two load-mores page is 3 and the third batch is added after the first two.
            if (page == 1) {
                adapter.list = data.data as ArrayList<JoinGroupCheckBean>
            } else {
                adapter.list.addAll(data.data as Collection<JoinGroupCheckBean>)
            }
            // The whole list is redrawn, because it may have been replaced rather than extended.
            adapter.notifyDataSetChanged()
        }
    }

    private fun onRejectResult(data: WrapperBean<*>) {
        if (data.code == 0) {
            // groupInfo is non-null here because apply items only appear after a load, which runs
            // only once groupInfo is set. The list is reloaded from page 1 so the handled request
            // drops out.
            page = 1
            viewModel.loadJoinApplies(groupInfo!!.id, page)
        } else {
            ToastUtils.showToastAsync(data.msg)
        }
    }

    /**
     * Works the same way as onRejectResult: on success the list is reloaded from page 1, and on
     * failure the server's msg is shown.
     */
    private fun onAgreeResult(data: WrapperBean<*>) {
        if (data.code == 0) {
            page = 1
            viewModel.loadJoinApplies(groupInfo!!.id, page)
        } else {
            ToastUtils.showToastAsync(data.msg)
        }
    }

    private fun onLoadMore(it: RefreshLayout) {
        // The page is incremented before the request, so going from page 1 to 2 asks for page 2,
        // and its result is appended.
        page++
        groupInfo?.id?.let { viewModel.loadJoinApplies(it, page) }
    }

    private fun onRefresh(it: RefreshLayout) {
        page = 1
        groupInfo?.id?.let { viewModel.loadJoinApplies(it, page) }
    }

    /**
     * Passes the adapter's per-item actions to the view model using the request's id, and avatar
     * clicks do nothing.
     */
    inner class JoinRequestHandler : GroupApplyAdapter.ApplyActionListener {
        override fun onReject(bean: JoinGroupCheckBean) {
            viewModel.rejectApply(bean.id)
        }

        override fun onAgree(bean: JoinGroupCheckBean) {
            viewModel.agreeApply(bean.id)
        }

        override fun onAvatarClick(bean: JoinGroupCheckBean) {
        }
    }
}
