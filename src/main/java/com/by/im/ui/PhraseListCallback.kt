/*
 * Refills the fragment's phrase list from a server reply and refreshes its adapter.
 */
package com.by.im.ui

import com.by.im.PhraseFragment
import com.by.im.PhraseFragment.Phrase
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import org.json.JSONException
import org.json.JSONObject

class PhraseListCallback(private val chatFragment: ChatFragment) : SimpleCallBack<Any>() {
    override fun onSuccess(o: Any?) {
        if (!chatFragment.isAdded || chatFragment.requireActivity().isFinishing || chatFragment.requireActivity().isDestroyed) {
            return
        }
        // The cast follows the liveness check but sits outside the try, so a non-String reply is
        // not caught.
        val response = o as String
        try {
            val data = JSONObject(response)
            val code = data.optInt("code")
            // Non-zero codes, parse errors and onError all leave the current list untouched.
            if (code == 0) {
                val bean: PhraseFragment? =
                    Gson().fromJson(response, PhraseFragment::class.java)
                // A missing body or data list gives an empty list, so the result then holds only
                // the entry appended below.
                val serverPhrases = bean?.data ?: ArrayList()
                chatFragment.phraseList.clear()
                val phrase = Phrase()
                phrase.content = "自定义常用语"
                // Type -1 marks the fixed trailing entry, added after the server phrases, so three
                // server phrases give a list of four.
                phrase.type = -1
                serverPhrases.add(phrase)
                chatFragment.phraseList.addAll(serverPhrases)
                chatFragment.phraseAdapter.notifyDataSetChanged()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: JsonParseException) {
            e.printStackTrace()
        }
    }

    override fun onError(e: ApiException) {}
}
