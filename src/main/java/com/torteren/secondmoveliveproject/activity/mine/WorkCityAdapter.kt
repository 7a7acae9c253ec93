/*
 * Binds one row per occupation category from the activity's workList. The row at workIndex is
 * black and the rest are main_text9. A tap goes to a WorkItemClickListener, which reloads the
 * activity's zhiyeList for that category.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.content.Context
import android.view.View
import android.widget.TextView

import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter
import com.torteren.secondmoveliveproject.base.BaseViewHolder
import com.torteren.secondmoveliveproject.bean.EditDataWorkBean

/**
 * Row text comes from activity.workList by position rather than from the adapter's own list, so
 * every bound position must also exist there.
 */
class WorkCityAdapter(val activity: EditDataActivity, context: Context, list: List<*>) : BaseRecyclerAdapter<Any?>(context, list as List<Any?>?) {
    override fun getLayoutId(position: Int): Int {
        return R.layout.recy_left_item_layout
    }

    override fun onBind(holder: BaseViewHolder, position: Int) {
        val sfOrCity: TextView = holder.getTextView(R.id.tv_sf_or_City)
        sfOrCity.setText("" + (activity.workList.get(position) as EditDataWorkBean.DataBean).name)
        if (position == 0) {
            holder.getView<View>(R.id.view_line).visibility = View.VISIBLE
        }
        if (activity.workIndex == position) {
            sfOrCity.setTextColor(activity.resources.getColor(R.color.black))
        } else {
            sfOrCity.setTextColor(activity.resources.getColor(R.color.main_text9))
        }
        sfOrCity.setOnClickListener(WorkItemClickListener(this, position))
    }

}
