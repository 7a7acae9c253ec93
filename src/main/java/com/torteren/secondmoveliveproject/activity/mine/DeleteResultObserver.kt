/*
 * Handles the result of a delete on the edit screen by hiding loading. Status 0 passes the
 * returned data string to showVideo; otherwise it shows a delete-failed toast when data is empty
 * and a change-failed toast when it is not.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.utils.ToastUtils

class DeleteResultObserver(private val activity: EditDataActivity) : Observer<Any> {

    override fun onChanged(result: Any) {
        val baseObjectBean = result as BaseObjectBean<String>
        activity.hideLoading()
        if (baseObjectBean.status == 0) {
            activity.showVideo(baseObjectBean.data)
        } else if (TextUtils.isEmpty(baseObjectBean.data)) {
            ToastUtils.showToast("删除失败")
        } else {
            ToastUtils.showToast("修改失败")
        }
    }
}
