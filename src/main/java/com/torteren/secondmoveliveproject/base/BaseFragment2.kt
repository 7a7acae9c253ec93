/*
 * Runs the subclass hooks initView, initListener and initData in that order once the view exists,
 * and adds one lazily built loading dialog plus a view cache emptied in onDestroyView.
 */
package com.torteren.secondmoveliveproject.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.torteren.secondmoveliveproject.bean.MinePersonalBean
import com.torteren.secondmoveliveproject.dialog.LoadingDialog
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper

abstract class BaseFragment2 : Fragment() {
    // 可以缓存的视图，用于在Fragment销毁时清除
    var cachedViews: MutableMap<Int, View> = mutableMapOf()

    // 日志标签，取类名
    private val TAG: String = javaClass.simpleName

    // 加载显示框 dailog
    private var mLoading: LoadingDialog? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up before listeners and data, so the later two hooks can rely on them.
        initView()
        initListener()
        initData()

    }

    abstract fun initData()

    abstract fun initListener()

    abstract fun initView()


    fun showLoading() {
        if (mLoading == null) {
            // Built on first use and reused afterwards; requireContext throws if the fragment is
            // not attached.
            mLoading = LoadingDialog(requireContext())
        }
        if (mLoading == null) {
            return
        }
        mLoading!!.showLoadingDialog()
    }

    /**
     * 关闭loading
     */
    fun hideLoading() {
        // Calling this before any showLoading does nothing, since no dialog exists yet.
        if (mLoading == null) {
            return
        }

        mLoading!!.dismissLoadingDialog()
    }

    // 界面销毁时清除缓存的视图
    open fun clearViews() {
        // 清除缓存的视图
        cachedViews.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // 在Fragment的视图销毁时清除视图缓存
        clearViews()
    }

    /**
     * 获取用户信息
     */
    fun getUserData(): MinePersonalBean.DataBean {

        // Needs an attached fragment, as requireContext throws otherwise.
        return UserInfoHelper.getUserInfo(requireContext()).data
    }
}
