/*
 * Logs upload progress as a whole percent, bytesRead times 100 divided by contentLength: 512 of
 * 2048 bytes gives 25.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.util.Log
import com.tencent.RxRetrofitHttp.body.UIProgressResponseCallBack

class UploadProgressCallBack(private val activity: EditDataActivity) : UIProgressResponseCallBack() {

    override fun onUIResponseProgress(bytesRead: Long, contentLength: Long, done: Boolean) {
        val progress = (bytesRead * 100 / contentLength).toInt()
        Log.e("====IMage=jsonObject==", "$progress==")
    }
}
