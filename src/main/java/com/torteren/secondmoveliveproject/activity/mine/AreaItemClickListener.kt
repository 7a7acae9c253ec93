/*
 * Selects a tapped district by storing its position in the activity's areaIndex, then redraws the
 * whole list so the highlight follows it.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.view.View

class AreaItemClickListener(private val adapter: AreaAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.activity.areaIndex = position
        adapter.notifyDataSetChanged()
    }

}
