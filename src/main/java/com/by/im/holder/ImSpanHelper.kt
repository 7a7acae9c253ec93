/*
 * Builds a chat message in which the first occurrence of a name is coloured with the
 * `color_tv_wall` resource and the rest is left as plain text.
 */
package com.by.im.holder

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.miduo.dmap.R

object ImSpanHelper {

    fun imMessage(
        act: Context,
        content:String,
        name: String
    ): SpannableStringBuilder {
        // 1. 查找名字在内容中的位置，找不到则原样返回
        val index= content.indexOf(name)
        if (index == -1)
            return SpannableStringBuilder(content)
        // The text before the name is copied unstyled, so for content "Tom joined" and name "Tom",
        // index is 0 and this prefix is empty.
        val finalSpan = SpannableStringBuilder(content.subSequence(0,index))
        // 2. 创建名字部分的 SpannableString 并设置颜色
        val nameSpan = SpannableString(name)
        val nameColor = ForegroundColorSpan(ContextCompat.getColor(act, R.color.color_tv_wall))
        nameSpan.setSpan(nameColor, 0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        finalSpan.append(nameSpan)
        // The rest of the content after the name is appended unstyled. In the example this is "
        // joined"; any later occurrences of the name stay uncoloured.
        val str = content.substring(index+name.length)
        finalSpan.append(str)
        return finalSpan
    }
}
