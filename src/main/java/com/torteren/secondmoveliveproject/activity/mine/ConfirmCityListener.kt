/*
 * Applies the picker's city choice. The popup closes, the address field is filled from the
 * selected city and district, and the activity submits an update with pendingUpdateType 4.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.view.View
import android.widget.PopupWindow

import com.torteren.secondmoveliveproject.bean.CityJsonBean
import com.torteren.secondmoveliveproject.utils.ToastUtils

class ConfirmCityListener (private val activity: EditDataActivity, private val window: PopupWindow) : View.OnClickListener {
    override fun onClick(v: View?) {
        window.dismiss()
        if (activity.cityList.size > 0) {
            // A negative cityIndex only closes the popup: there is no address change, no submit
            // and no prompt.
            if (activity.cityIndex >= 0) {
                activity.pendingUpdateType = 4
                if (activity.areaList.size > 0) {
                    // City and district names are joined with no separator, so city A with
                    // district B shows as AB.
                    activity.tv_address.setText(
                        "" + (activity.cityList.get(activity.cityIndex) as CityJsonBean.DataBean.ListBean.CitiesListBean).city
                        + (activity.areaList.get(activity.areaIndex) as CityJsonBean.DataBean.ListBean.CitiesListBean.AreaListBean).name
                    )
                } else {
                    activity.tv_address.setText("" + (activity.cityList.get(activity.cityIndex) as CityJsonBean.DataBean.ListBean.CitiesListBean).city)
                }
                activity.submitUpdate()
            }
        } else {
            ToastUtils.showToast("请选择城市")
        }
    }
}
