/*
 * Handles the server reply to a like or unlike request for one post in PersonalDynamicFragment,
 * found by list position: it hides the loading view, and on success flips that post's like state
 * and count and redraws the adapter.
 */
package com.torteren.secondmoveliveproject.fragment

import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import org.json.JSONException
import org.json.JSONObject

class LikeCallBack(private val fragment: PersonalDynamicFragment,private val position: Int) : SimpleCallBack<Any>() {

    override fun onSuccess(result: Any) {
        val res: String = result as String
        fragment.hideLoading()

        "==$res"
        try {
            val jb = JSONObject(res)
            // Only code 0 changes local state: dzstate 1 becomes 2 with givenum down one (1 and 5
            // become 2 and 4), and any other value becomes 1 with givenum up one.
            if (jb.getInt("code") == 0) {
                val dbean = fragment.dynamicList[position]
                if (dbean.dzstate == 1) {
                    dbean.dzstate = 2
                    dbean.givenum -= 1
                } else {
                    dbean.dzstate = 1
                    dbean.givenum += 1
                }

                val adapter = fragment.myDynamicAdapter
                adapter.notifyDataSetChanged()
            }

            ToastUtils.showToast(jb.getString("msg"))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onError(e: ApiException) {
        fragment.hideLoading()
        "==" + e.message
    }

}
