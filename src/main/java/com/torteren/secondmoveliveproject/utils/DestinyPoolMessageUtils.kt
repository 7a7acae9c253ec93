/*
 * Builds colored chat-style messages for the destiny pool as SpannableStringBuilder text. Both
 * builders follow the same path: a plain leading text, the sender name in destiny_pool_msg_color1,
 * a plain middle text, the receiver name in the same color, then a tail whose final part is in
 * destiny_pool_msg_color2. Colors are resolved from the given Activity on every call.
 */
package com.torteren.secondmoveliveproject.utils

import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.bean.DestinyPoolMsgBean

object DestinyPoolMessageUtils {

    private var messages = ArrayList<DestinyPoolMsgBean>()

    /**
     * Returns a new builder on each call, so callers can set it directly as TextView text. The
     * tail is fixed here, while buildEndedMessage takes both tail parts from its caller.
     */
    @JvmStatic
    fun buildOpenMessage(
        act: Activity,
        startContent: String,
        fromUser: String,
        centerContent: String,
        toUser: String
    ): SpannableStringBuilder {
        // Seeding with startContent puts it first, uncolored. For example, with "A", "Bo", " x ",
        // "Cy" the text reads "ABo x Cy" followed by the two literals.
        val builder = SpannableStringBuilder(startContent)
        val context: Context = act
        var str = SpannableString(fromUser)
        // The span covers the whole name. On append its range is shifted by the builder's current
        // length, so "Bo" lands at 1 to 3.
        str.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.destiny_pool_msg_color1
                )
            ),
            0,
            fromUser.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(str)

        builder.append(centerContent)

        // str is reused for each colored segment. Each new SpannableString carries only its own
        // span.
        str = SpannableString(toUser)
        str.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.destiny_pool_msg_color1
                )
            ),
            0,
            toUser.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(str)

        // This literal and the next one are always appended, after the receiver name.
        builder.append("开通了")

        str = SpannableString("小众搭子")
        str.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.destiny_pool_msg_color2
                )
            ),
            0,
            str.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(str)

        return builder
    }

    /**
     * Same layout as buildOpenMessage, except that endStrDes is appended as plain text and endStr
     * is appended in the second color.
     */
    @JvmStatic
    fun buildEndedMessage(
        act: Activity,
        startContent: String,
        fromUser: String,
        centerContent: String,
        toUser: String, endStrDes: String, endStr: String
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder(startContent)
        val context: Context = act
        var str = SpannableString(fromUser)
        str.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.destiny_pool_msg_color1
                )
            ),
            0,
            fromUser.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(str)

        builder.append(centerContent)

        str = SpannableString(toUser)
        str.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.destiny_pool_msg_color1
                )
            ),
            0,
            toUser.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(str)

        builder.append(endStrDes)

        str = SpannableString(endStr)
        str.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.destiny_pool_msg_color2
                )
            ),
            0,
            str.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(str)

        // Order of appends defines order in the text.
        return builder
    }
}
