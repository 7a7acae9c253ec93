/*
 * Shows one group's member list. onCreate sets up a RecyclerView with MemberAdapter, observes
 * GroupViewModel.members, and then asks the view model to load members for the group id and the
 * signed-in user's id. Results arrive only through the observer, which replaces the whole list on
 * success or toasts the server's msg otherwise.
 */
package com.torteren.secondmoveliveproject.activity.group

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.adapter.group.MemberAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.viewmodel.GroupViewModel

/**
 * 社团成员: opened from GroupSettingActivity with the group under "data"; lists its members
 * (GroupViewModel.loadGroupMembers) with MemberAdapter.
 */
class GroupMemberActivity : BaseActivityNew() {

    private lateinit var viewModel: GroupViewModel
    private lateinit var adapter: MemberAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.group_activity_member)
        addStatusBarPadding(findViewById(R.id.ll_root))
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }

        adapter = MemberAdapter(this)
        val rvMember = findViewById<RecyclerView>(R.id.rv_member)
        rvMember.layoutManager = LinearLayoutManager(this)
        rvMember.adapter = adapter

        // A new view model is created each time onCreate runs, so each activity instance makes its
        // own load request.
        viewModel = GroupViewModel()
        // The observer is registered before the load starts so that the result is received. Code 0
        // counts as success, and a null data list shows as empty.
        viewModel.members.observe(this) {
            if (it.code == 0) {
                adapter.setList(it.data ?: ArrayList())
                adapter.notifyDataSetChanged()
            } else {
                ToastUtils.showToast(it.msg)
            }
        }
        // Without a group extra the screen returns here: the list stays empty and no request is
        // made.
        val group = intent.getSerializableExtra("data") as GroupInfoBean? ?: return
        // The signed-in user's id comes from UserInfoHelper and is passed as text next to the
        // group id.
        viewModel.loadGroupMembers(group.id, UserInfoHelper.getUserInfo(this).data.id.toString())
    }
}
