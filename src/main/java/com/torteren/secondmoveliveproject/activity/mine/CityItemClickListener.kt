/*
 * Switches the picker to a tapped city: the activity's district list is refilled from that city's
 * areas, and the city and district lists are redrawn.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.view.View

import com.torteren.secondmoveliveproject.bean.CityJsonBean

class CityItemClickListener(private val adapter: CityAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.activity.cityIndex = position
        // Resetting keeps areaIndex inside the new list. If district 4 were selected and the user
        // switched to a city with 2 districts, ConfirmCityListener would read past the list's end.
        adapter.activity.areaIndex = 0
        adapter.activity.areaList.clear()
        adapter.activity.areaList.addAll((adapter.activity.cityList.get(adapter.activity.cityIndex) as CityJsonBean.DataBean.ListBean.CitiesListBean).areaList)
        adapter.notifyDataSetChanged()
        adapter.activity.cityAdapter.notifyDataSetChanged()
        adapter.activity.areaAdapter!!.notifyDataSetChanged()
    }

}
