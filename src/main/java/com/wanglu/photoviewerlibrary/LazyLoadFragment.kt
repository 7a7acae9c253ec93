/*
 * Fragment base that holds back loadData until the fragment is visible to the user and past
 * onActivityCreated, then runs it at most once per instance. Either callback may come first, so
 * both go through the same readiness check. It also caches findViewById results, and the cache is
 * cleared when the view is destroyed.
 */
package com.wanglu.photoviewerlibrary

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

abstract class LazyLoadFragment : Fragment() {

    private var isViewCreated = false
    private var isDataLoaded = false // 标记数据是否已加载

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isViewCreated = true
        // 初始加载：如果当前已可见，直接加载
        lazyLoadIfReady()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // 可见性变化时，尝试加载
        lazyLoadIfReady()
    }

    private fun lazyLoadIfReady() {
        // 只有满足：可见、View已创建、数据未加载 同时成立时，才加载
        if (userVisibleHint && isViewCreated && !isDataLoaded) {
            loadData()
            isDataLoaded = true // 标记已加载，避免重复
        }
    }

    // 子类实现此方法，执行实际的数据加载逻辑 该方法只会调用一次
    abstract fun loadData()

    // 视图缓存
    private var viewCache: HashMap<Int, View?>? = null

    fun getCachedView(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var view = viewCache!![id]
        // A cached null is treated like a missing entry, so an id that was not found is looked up
        // again on the next call.
        if (view == null) {
            val rootView = this.view ?: return null
            view = rootView.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache() // Fragment View 销毁时清除缓存
    }
    fun clearViewCache() {
        viewCache?.clear()
    }
}
