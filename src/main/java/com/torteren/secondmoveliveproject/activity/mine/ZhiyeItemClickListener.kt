/*
 * Selects a tapped occupation by storing its position in zhiyeIndex, then redraws the list so the
 * highlight follows it.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.view.View

class ZhiyeItemClickListener (private val adapter: ZhiyeAdapter, private val position: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.activity.zhiyeIndex = position
        adapter.notifyDataSetChanged()
    }
}
