/*
 * Binds one row per occupation of the chosen category from the activity's zhiyeList. The row at
 * zhiyeIndex is black and the rest are main_text9. A tap goes to a ZhiyeItemClickListener that
 * moves that index.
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
 * Row text is read from activity.zhiyeList by position, not from the adapter's own list, so every
 * bound position must also exist there.
 */
class ZhiyeAdapter(val activity: EditDataActivity, context: Context, list: List<*>) : BaseRecyclerAdapter<Any?>(context, list as List<Any?>?) {
    override fun getLayoutId(position: Int): Int {
        return R.layout.recy_left_item_layout
    }

    override fun onBind(holder: BaseViewHolder, position: Int) {
        val sfOrCity: TextView = holder.getTextView(R.id.tv_sf_or_City)
        if (position == 0) {
            holder.getView<View>(R.id.view_line).visibility = View.VISIBLE
        }
        if (activity.zhiyeIndex == position) {
            sfOrCity.setTextColor(activity.resources.getColor(R.color.black))
        } else {
            sfOrCity.setTextColor(activity.resources.getColor(R.color.main_text9))
        }
        sfOrCity.text = "" + (activity.zhiyeList[position] as EditDataWorkBean.DataBean.ZhiyeListBean).name
        sfOrCity.setOnClickListener(ZhiyeItemClickListener(this, position))
    }

}
