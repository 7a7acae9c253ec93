/*
 * Turns public-screen messages into styled SpannableStringBuilder text: user names and amounts are
 * coloured, and placeholder characters at the end are covered by image spans. buildMessageSpan
 * dispatches on the message type. Type 1 goes to buildGiftMessageSpan, with `file` as the path of
 * the gift image. Type 2 builds a recharge line inline. Any other type, or a null type, gives
 * empty text. Both built lines end with two ic_screen icons drawn over a "12" suffix, so those
 * digits are replaced by the icons on screen.
 */
package com.torteren.secondmoveliveproject.utils

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.bean.MyPPMessage

object MarqueeNoticeBuilder {
    private var messageList = ArrayList<MyPPMessage.DataDTO>()

    // 公屏消息处理
    fun buildMessageSpan(
        act: Activity,
        bean: MyPPMessage.DataDTO,
        file: String
    ): SpannableStringBuilder {
        // 判断消息类型
        bean.type?.let {
            when (it) {
                1 -> {// 礼物
                    return buildGiftMessageSpan(
                        act,
                        bean.fromUserName,
                        bean.toUserName,
                        file
                    )
                }

                2 -> {// 充值
                    val fromUserName: String = bean.fromUserName
                    val diamond: String = bean.diamond
                    // The recharge line reads fromUserName, then 充值, then diamond, with the name
                    // and the amount coloured color_tv_wall; an empty string gives a zero-length
                    // span.
                    val spanbuilder = SpannableStringBuilder("")
                    val spanText = SpannableString(fromUserName)
                    spanText.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(act, R.color.color_tv_wall)),
                        0,
                        fromUserName.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spanbuilder.append(spanText)
                    spanbuilder.append("充值")
                    val spanText2 = SpannableString(diamond)
                    spanText2.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(act, R.color.color_tv_wall)),
                        0,
                        diamond.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spanbuilder.append(spanText2)
                    // Each character of "12" is covered by its own ImageSpan. For example, the
                    // name "Ann" with diamond "60" gives "Ann充值6012", which has length 9, so the
                    // icons cover index 7 (length-2 to length-1) and index 8 (length-1 to length).
                    spanbuilder.append("12")
                    spanbuilder.setSpan(
                        ImageSpan(act, R.drawable.ic_screen),
                        spanbuilder.length - 2,
                        spanbuilder.length - 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spanbuilder.setSpan(
                        ImageSpan(act, R.drawable.ic_screen),
                        spanbuilder.length - 1,
                        spanbuilder.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    return spanbuilder
                }
            }
        }
        // Reached for a null type or any type other than 1 and 2, so the caller always gets
        // non-null, possibly empty, text.
        return SpannableStringBuilder("")
    }


    /**
     * Builds fromUser, then 用户送给, then toUser, then the gift image, then two screen icons, with
     * both names coloured color_tv_wall.
     */
    fun buildGiftMessageSpan(
        act: Activity,
        fromUser: String,
        toUser: String,
        gift: String
    ): SpannableStringBuilder {
        val spanbuilder = SpannableStringBuilder()
        val spanText = SpannableString(fromUser)
        spanText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(act, R.color.color_tv_wall)),
            0,
            fromUser.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanbuilder.append(spanText)
        spanbuilder.append("用户送给")
        val spanText2 = SpannableString(toUser)
        spanText2.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(act, R.color.color_tv_wall)),
            0,
            toUser.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanbuilder.append(spanText2)
        // This "1" is the anchor character for the gift image; the ImageSpan below covers only
        // this last character.
        spanbuilder.append("1")
        // 加载 gift 图片到 spanbuilder 后面，宽高 50
        val bitmap = BitmapFactory.decodeFile(gift)
        val bitmapDrawable = BitmapDrawable(act.resources, bitmap)
        // The bounds are fixed at 50×50 pixels whatever the decoded bitmap's size, so every gift
        // image draws as the same square.
        bitmapDrawable.setBounds(0, 0, 50, 50)
        spanbuilder.setSpan(
            ImageSpan(bitmapDrawable),
            spanbuilder.length - 1,
            spanbuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The second "12" is appended after the gift span is set. For example, "A用户送给B1" has
        // length 7, so the gift is at index 6; appending "12" makes the length 9, and the icons
        // land at indexes 7 and 8.
        spanbuilder.append("12")
        spanbuilder.setSpan(
            ImageSpan(act, R.drawable.ic_screen),
            spanbuilder.length - 2,
            spanbuilder.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanbuilder.setSpan(
            ImageSpan(act, R.drawable.ic_screen),
            spanbuilder.length - 1,
            spanbuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spanbuilder
    }

}
