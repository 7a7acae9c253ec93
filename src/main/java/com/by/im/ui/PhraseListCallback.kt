package com.by.im.ui

import com.by.im.PhraseFragment
import com.by.im.PhraseFragment.Phrase
import com.google.gson.Gson
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import org.json.JSONException
import org.json.JSONObject

class PhraseListCallback(private val chatFragment: ChatFragment) : SimpleCallBack<Any>() {
    override fun onSuccess(o: Any?) {
        // This checks that the fragment is attached before requireActivity is called, which would
        // otherwise throw.
        if (!chatFragment.isAdded || chatFragment.requireActivity().isFinishing || chatFragment.requireActivity().isDestroyed) {
            return
        }
        val response = o as String
        try {
            val data = JSONObject(response)
            // optInt gives 0 when "code" is missing, so a response without a code is treated as
            // success.
            val code = data.optInt("code")
            if (code == 0) {
                // The whole response is deserialized into PhraseFragment so its data list can be
                // read.
                val bean =
                    Gson().fromJson(response, PhraseFragment::class.java)
                chatFragment.phraseList.clear()
                val phrase = Phrase()
                phrase.content = "自定义常用语"
                phrase.type = -1
                // The custom-phrase entry with type -1 is always appended last, after the server
                // phrases.
                bean.data.add(phrase)
                chatFragment.phraseList.addAll(bean.data)
                chatFragment.phraseAdapter.notifyDataSetChanged()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onError(e: ApiException) {}
}
