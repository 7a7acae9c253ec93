/*
 * Finishes the owning search activity whenever the circle adapter reports a non-empty state.
 */
package com.torteren.secondmoveliveproject.activity.circle

import com.torteren.secondmoveliveproject.adapter.circle.CircleAdapter

// 列表不为空时关闭当前页面
class EmptyStateListener(private val activity: CircleSearchActivity) : CircleAdapter.AdapterEmptyListener {
    override fun onCircleSelected(isEmpty: Boolean) {
        if (!isEmpty) {
            activity.finish()
        }
    }
}
