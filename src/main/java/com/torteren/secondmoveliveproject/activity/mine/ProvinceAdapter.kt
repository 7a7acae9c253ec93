/*
 * Binds the province column of a province, city and area picker. Each row shows a province name,
 * black when its position equals provinceIndex and in main_text9 colour otherwise. A tap selects
 * that province and fills cityList with its cities and areaList with the areas of its first city.
 * It then refreshes this adapter and the city and area adapters so all three columns match.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.content.Context
import android.view.View
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter
import com.torteren.secondmoveliveproject.base.BaseViewHolder
import com.torteren.secondmoveliveproject.bean.CityJsonBean

class ProvinceAdapter(
    private val activity: EditDataActivity,
    context: Context,
    list: List<*>
) : BaseRecyclerAdapter<Any?>(context, list as List<Any?>) {

    override fun getLayoutId(viewType: Int): Int = R.layout.recy_left_item_layout

    override fun onBind(holder: BaseViewHolder, position: Int) {
        val tv_sf_or_City = holder.getTextView(R.id.tv_sf_or_City)
        // Names come from activity.provinceList by position, not from the list handed to the
        // adapter, so the two must stay in step.
        tv_sf_or_City.text = "" + (activity.provinceList[position] as CityJsonBean.DataBean.ListBean).province
        if (position == 0) {
            holder.getView<View>(R.id.view_line).visibility = View.VISIBLE
        }
        if (activity.provinceIndex == position) {
            tv_sf_or_City.setTextColor(activity.resources.getColor(R.color.black))
        } else {
            tv_sf_or_City.setTextColor(activity.resources.getColor(R.color.main_text9))
        }
        tv_sf_or_City.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Selecting a province resets the city and area lists to its first city
                activity.cityList.clear()
                activity.areaList.clear()
                activity.cityIndex = 0
                activity.areaIndex = 0
                activity.provinceIndex = position
                activity.cityList.addAll(
                    (activity.provinceList[position] as CityJsonBean.DataBean.ListBean).citiesList
                )
                activity.areaList.addAll(
                    (activity.cityList[activity.cityIndex] as CityJsonBean.DataBean.ListBean.CitiesListBean).areaList
                )
                // Redrawing this column moves the black text to the tapped row.
                notifyDataSetChanged()
                activity.cityAdapter.notifyDataSetChanged()
                activity.areaAdapter!!.notifyDataSetChanged()
            }
        })
    }
}
