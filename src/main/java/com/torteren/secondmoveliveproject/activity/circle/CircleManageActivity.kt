/*
 * Shows and edits the settings of one circle, taken from a CircleBean passed in the "data" Intent
 * extra. Each of the four switches flips its field on the bean at once, records which switch it
 * was in pendingToggle, shows loading and sends the whole bean to CircleViewModel2.updateCircle.
 * The observed updateCircleResult then either posts a CircleInfoChangeEvent or undoes that one
 * field, and redraws all four switch icons from the bean. The other rows open sub-screens with the
 * bean as "data", and an EventBus subscriber refreshes the join-mode text when a changed bean is
 * posted.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleInfoChangeEvent
import com.torteren.secondmoveliveproject.binding.CircleManageBinding
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2
import com.torteren.secondmoveliveproject.utils.ToastUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 圈子管理
 */
class CircleManageActivity : BaseActivityNew() {
    companion object {

    }

    private lateinit var binding: CircleManageBinding
    private lateinit var viewModel: CircleViewModel2

    /**
     * Stays null until the "data" extra is read in onCreate; the toggles and the result handler
     * all dereference it with !!.
     */
    private var circleBean: CircleBean? = null

    /**
     * Set to 1 for share, 2 for explicit, 3 for online look and 4 for sign look.
     * handleUpdateResult reads it to know which field to undo.
     */
    private var pendingToggle: Int = -1  // === 记录用户操作的是哪一个开关 === //

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CircleManageBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        addStatusBarPadding(binding.llRoot)

        // Registering here is paired with unregistering in onDestroy, so messageEvent only
        // receives events while the activity exists.
        EventBus.getDefault().register(this)

        viewModel = CircleViewModel2()

        // Every updateCircle response comes back through this observer, which is tied to this
        // activity's lifecycle.
        viewModel.updateCircleResult.observe(this) { response ->
            handleUpdateResult(response)
        }

        // === 返回键点击事件 === //
        binding.ivBack.setOnClickListener { onBackClicked(it) }

        // === 圈子公告点击事件 === //
        binding.llNotice.setOnClickListener { openNoticeActivity(it) }

        // === 动态可分享开关点击事件 === //
        binding.ivShareDynamic.setOnClickListener { toggleShare(it) }

        // === 显示开关点击事件 === //
        binding.ivShow.setOnClickListener { toggleExplicit(it) }

        // === 圈子在线开关点击事件 === //
        binding.ivOnline.setOnClickListener { toggleOnlineLook(it) }

        // === 签到开关点击事件 === //
        binding.ivSignIn.setOnClickListener { toggleSignLook(it) }

        // === 加入模式点击事件 === //
        binding.llJoinModel.setOnClickListener { openJoinModelActivity(it) }

        // === 发布权限点击事件 === //
        binding.llPermission.setOnClickListener { openReleasePermissionsActivity(it) }

        // === 守护值设置点击事件 === //
        binding.llGuard.setOnClickListener { openGuardModifyActivity(it) }

        // === 从 Intent 获取传入的 circleBean 数据 === //
        val intentCircleBean = intent.getSerializableExtra("data") ?: return
        (intentCircleBean as CircleBean).also { bean ->
            circleBean = bean

            // === 显示当前加入模式（付费/免费） === //
            binding.tvJoinModel.text = if (bean.isMoney == 2) "付费加入" else "免费加入"

            // === 分享开关显示状态 === //
            if (bean.isShare == 1) {
                // A value of 1 means on; any other value shows the closed icon.
                binding.ivShareDynamic.setImageResource(R.drawable.mine_switch_open)
            } else {
                binding.ivShareDynamic.setImageResource(R.drawable.mine_switch_close)
            }

            // === 显示开关状态 === //
            if (bean.isExplicit == 1) {
                binding.ivShow.setImageResource(R.drawable.mine_switch_open)
            } else {
                binding.ivShow.setImageResource(R.drawable.mine_switch_close)
            }

            // === 圈子在线开关状态 === //
            if (bean.isOnlineLook == 1) {
                binding.ivOnline.setImageResource(R.drawable.mine_switch_open)
            } else {
                binding.ivOnline.setImageResource(R.drawable.mine_switch_close)
            }

            // === 签到开关状态 === //
            if (bean.isSignLook == 1) {
                binding.ivSignIn.setImageResource(R.drawable.mine_switch_open)
            } else {
                binding.ivSignIn.setImageResource(R.drawable.mine_switch_close)
            }

            // === 根据角色显示/隐藏控件 === //
            if (bean.role != 3) {
                // The join-mode and display rows are shown for every role except 3.
                binding.llJoinModel.visibility = View.VISIBLE
                binding.vJoinModel.visibility = View.VISIBLE
                binding.llShow.visibility = View.VISIBLE
                binding.vShow.visibility = View.VISIBLE
            }

            // Role 2 also sees the online and sign-in rows. So role 2 sees every row, and role 3
            // sees neither these nor the join-mode and display rows.
            if (bean.role == 2) {
                binding.vOnline.visibility = View.VISIBLE
                binding.llOnline.visibility = View.VISIBLE
                binding.vSignIn.visibility = View.VISIBLE
                binding.llSignIn.visibility = View.VISIBLE
            }

            // Role 3 additionally loses the notice and share rows.
            if (circleBean!!.role == 3) {
                binding.llNotice.visibility = View.GONE
                binding.vNotice.visibility = View.GONE
                binding.llShareDynamic.visibility = View.GONE
                binding.vShare.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //取消订阅
        EventBus.getDefault().unregister(this)
    }

    /**
     * === 统一处理 ViewModel 返回结果 === //
     * 根据接口返回的 code 和用户操作的开关进行 UI 回滚或更新事件。
     */
    private fun handleUpdateResult(response: WrapperBean<*>) {
        // Hides the loading indicator that the toggle method showed before the request.
        hideLoading()

        // A code of 0 is treated as success; any other code counts as a failure.
        if (response.code == 0) {
            // === 更新成功，通知事件 === //
            EventBus.getDefault().post(CircleInfoChangeEvent(circleBean))
            ToastUtils.showToast("修改成功")
        } else {
            // === 请求失败，根据 pendingToggle 回滚对应开关状态 === //

            // 根据 pendingToggle 回滚用户刚才点击的开关
            when (pendingToggle) {
                // Undoes the flip with the same rule the toggle used. For example, isShare was 2,
                // the tap set it to 1, and failure sets it back to 2. A starting value other than
                // 1 comes back as 2.
                1 -> circleBean!!.isShare = if (circleBean!!.isShare == 1) 2 else 1
                2 -> circleBean!!.isExplicit = if (circleBean!!.isExplicit == 1) 2 else 1
                // Online look and sign look switch between 0 and 1, not 1 and 2.
                3 -> circleBean!!.isOnlineLook = if (circleBean!!.isOnlineLook == 1) 0 else 1
                4 -> circleBean!!.isSignLook = if (circleBean!!.isSignLook == 1) 0 else 1
            }
            ToastUtils.showToast(response.msg)

        }

        // === 根据实际 circleBean 值统一更新所有开关图标 === //
        if (circleBean!!.isShare == 1) {
            // All four icons are redrawn whichever switch changed, so success shows the new state
            // and failure shows the restored one.
            binding.ivShareDynamic.setImageResource(R.drawable.mine_switch_open)
        } else {
            binding.ivShareDynamic.setImageResource(R.drawable.mine_switch_close)
        }

        if (circleBean!!.isExplicit == 1) {
            binding.ivShow.setImageResource(R.drawable.mine_switch_open)
        } else {
            binding.ivShow.setImageResource(R.drawable.mine_switch_close)
        }

        if (circleBean!!.isOnlineLook == 1) {
            binding.ivOnline.setImageResource(R.drawable.mine_switch_open)
        } else {
            binding.ivOnline.setImageResource(R.drawable.mine_switch_close)
        }

        if (circleBean!!.isSignLook == 1) {
            binding.ivSignIn.setImageResource(R.drawable.mine_switch_open)
        } else {
            binding.ivSignIn.setImageResource(R.drawable.mine_switch_close)
        }
    }

    // === 返回键点击 === //
    private fun onBackClicked(view: View) {
        finish()
    }

    // === 圈子公告点击 === //
    private fun openNoticeActivity(view: View) {
        // The bean goes as a Serializable under "data", the same key this screen reads.
        startActivity(Intent(this, CircleNoticeActivity::class.java)
            .putExtra("data",circleBean))
    }

    // === 分享开关切换 === //
    private fun toggleShare(view: View) {
        // The update is optimistic: the field is flipped before the request is sent, so the
        // failure branch of handleUpdateResult has to undo it.
        pendingToggle = 1
        // 1 becomes 2 (off); any other value becomes 1 (on).
        circleBean!!.isShare = if (circleBean!!.isShare == 1) 2 else 1
        showLoading()
        viewModel.updateCircle(circleBean!!)
    }

    // === 显示开关切换 === //
    private fun toggleExplicit(view: View) {
        pendingToggle = 2
        circleBean!!.isExplicit = if (circleBean!!.isExplicit == 1) 2 else 1
        showLoading()
        viewModel.updateCircle(circleBean!!)
    }

    // === 圈子在线开关切换 === //
    private fun toggleOnlineLook(view: View) {
        pendingToggle = 3
        // Off is 0 here, unlike share and explicit, which use 2.
        circleBean!!.isOnlineLook = if (circleBean!!.isOnlineLook == 1) 0 else 1
        showLoading()
        viewModel.updateCircle(circleBean!!)
    }

    // === 签到开关切换 === //
    private fun toggleSignLook(view: View) {
        pendingToggle = 4
        circleBean!!.isSignLook = if (circleBean!!.isSignLook == 1) 0 else 1
        showLoading()
        viewModel.updateCircle(circleBean!!)
    }

    // === 加入模式点击 === //
    private fun openJoinModelActivity(view: View) {
        startActivity(Intent(this, CircleJoinModelActivity::class.java)
            .putExtra("data",circleBean))
    }

    // === 发布权限点击 === //
    private fun openReleasePermissionsActivity(view: View) {
        startActivity(Intent(this, CircleReleasePermissionsActivity::class.java)
            .putExtra("data",circleBean))
    }

    // === 守护值设置点击 === //
    private fun openGuardModifyActivity(view: View) {
        startActivity(Intent(this, CircleGuardModifyActivity::class.java)
            .putExtra("data",circleBean))
    }

    /**
     * Delivered on the main thread because the handler writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleInfoChangeEvent){
        // The bean from the event replaces the current one, even when it is null. If it is null,
        // the text update below is skipped.
        circleBean=event.bean

        if(null==circleBean)return
        // An isMoney of 2 shows paid join; any other value shows free join.
        binding.tvJoinModel.text=if(circleBean!!.isMoney==2)"付费加入" else "免费加入"
    }
}
