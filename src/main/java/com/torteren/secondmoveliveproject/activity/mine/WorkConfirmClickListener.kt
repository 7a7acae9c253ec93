/*
 * Confirms a job choice from a popup, which is dismissed first. If workList isn't empty and
 * zhiyeIndex is a valid index into zhiyeList, it shows that entry's name, sets update type 8 and
 * submits. An empty workList shows a choose-a-job toast; an out-of-range index does nothing.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.view.View
import android.widget.PopupWindow
import com.torteren.secondmoveliveproject.bean.EditDataWorkBean
import com.torteren.secondmoveliveproject.utils.ToastUtils

class WorkConfirmClickListener(
    private val activity: EditDataActivity,
    private val popupWindow: PopupWindow
) : View.OnClickListener {

    override fun onClick(v: View) {
        popupWindow.dismiss()
        if (activity.workList.size > 0) {
            val i = activity.zhiyeIndex
            if (i >= 0 && i < activity.zhiyeList.size) {
                activity.pendingUpdateType = 8
                activity.tv_work.text = "" + (activity.zhiyeList[i] as EditDataWorkBean.DataBean.ZhiyeListBean).name
                activity.submitUpdate()
            }
        } else {
            ToastUtils.showToast("请选择职业")
        }
    }
}
