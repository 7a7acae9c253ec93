/*
 * Binds one row per district of the chosen city in the location picker. The row at the activity's
 * areaIndex is black and the rest are main_text9, and position 0 shows the view_line divider. Each
 * row gets an AreaItemClickListener that moves areaIndex.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.content.Context
import android.view.View
import android.widget.TextView

import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter
import com.torteren.secondmoveliveproject.base.BaseViewHolder
import com.torteren.secondmoveliveproject.bean.CityJsonBean

/**
 * The unchecked cast lets any list reach the base adapter, but row text is read from
 * activity.areaList by position, so every bound position must also exist there.
 */
class AreaAdapter(val activity: EditDataActivity, context: Context?, list: List<*>?) : BaseRecyclerAdapter<Any?>(context, list as List<Any?>?) {
    override fun getLayoutId(position: Int): Int {
        return R.layout.recy_left_item_layout
    }

    override fun onBind(holder: BaseViewHolder, position: Int) {
        val sfOrCity = holder.getTextView(R.id.tv_sf_or_City)
        if (position == 0) {
            holder.getView<View>(R.id.view_line).visibility = View.VISIBLE
        }
        if (activity.areaIndex == position) {
            sfOrCity.setTextColor(activity.resources.getColor(R.color.black))
        } else {
            sfOrCity.setTextColor(activity.resources.getColor(R.color.main_text9))
        }
        sfOrCity.text = "" + (activity.areaList.get(position) as CityJsonBean.DataBean.ListBean.CitiesListBean.AreaListBean).name
        sfOrCity.setOnClickListener(AreaItemClickListener(this, position))
    }

}
