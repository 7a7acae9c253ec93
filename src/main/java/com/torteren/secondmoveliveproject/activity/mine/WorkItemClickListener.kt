package com.torteren.secondmoveliveproject.activity.mine

import android.view.View

import com.torteren.secondmoveliveproject.bean.EditDataWorkBean

/**
 * Choosing a category resets the occupation choice to the first entry and refills zhiyeList from
 * that category.
 */
class WorkItemClickListener(private val adapter: WorkCityAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.activity.zhiyeList.clear()
        // Reset before refilling so zhiyeIndex stays inside the new list.
        adapter.activity.zhiyeIndex = 0
        adapter.activity.workIndex = position
        adapter.activity.zhiyeList.addAll((adapter.activity.workList[position] as EditDataWorkBean.DataBean).zhiyeList)
        adapter.notifyDataSetChanged()
        // The activity's workCityAdapter is the occupation list (ZhiyeAdapter), so it is redrawn
        // with the new entries.
        adapter.activity.workCityAdapter!!.notifyDataSetChanged()
    }

}
