/*
 * Applies the reply after the image list is saved: it hides loading and toasts the server's msg.
 * When code is 0 and the pending update is type 5, it rebuilds activity.selectList from the
 * comma-separated URLs in data and refreshes the adapter. It also stores the same string in the
 * user bean and its local database row. Other update types only get the toast.
 */
package com.torteren.secondmoveliveproject.activity.mine

import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper
import com.luck.picture.lib.entity.LocalMedia
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import org.json.JSONException
import org.json.JSONObject

class ImageListCallBack(private val activity: EditDataActivity) : SimpleCallBack<Any?>() {

    override fun onSuccess(t: Any?) {
        val str = t as String
        activity.hideLoading()
        "${activity.updateUrl}==$str=="
        try {
            val jsonObject = JSONObject(str)
            val code = jsonObject.getInt("code")
            ToastUtils.showToast(jsonObject.getString("msg"))
            if (code == 0 && activity.pendingUpdateType == 5) {
                val dataStr = jsonObject.getString("data")
                activity.selectList!!.clear()
                val selectVideoList = ArrayList<LocalMedia>()
                // Data a,b gives two entries; data with no comma, even an empty string, gives a
                // single entry with that path.
                if (dataStr.contains(",")) {
                    // Trailing empty parts are dropped, as String.split does in Java
                    val split = dataStr.split(",").dropLastWhile { it.isEmpty() }
                    for (i in split.indices) {
                        val localMedia = LocalMedia()
                        localMedia.path = split[i]
                        selectVideoList.add(localMedia)
                    }
                } else {
                    val localMedia = LocalMedia()
                    localMedia.path = dataStr
                    selectVideoList.add(localMedia)
                    activity.selectList!!.clear()
                }
                activity.selectList!!.addAll(selectVideoList)
                // The blank LocalMedia always comes after the real entries, so selectList holds
                // one more item than there are URLs.
                activity.selectList!!.add(LocalMedia())
                activity.baseRVAdapter.notifyDataSetChanged()
                // The raw data string is stored, not the split list.
                activity.userDataBean.xingxiang = dataStr
                UserDataDbHelper.getInstance(activity, "USER_DATA_BEAN").userDataBeanDao.update(activity.userDataBean)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Errors only hide loading; no toast is shown.
     */
    override fun onError(e: ApiException) {
        activity.hideLoading()
        "==${e.message}=="
    }
}
