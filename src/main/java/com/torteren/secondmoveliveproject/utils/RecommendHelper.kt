/*
 * Styles the tag chip of a recommendation item by setting the chip's container, icon and label
 * from the tag text. A null or empty tag hides the chip and returns early. Otherwise the text is
 * shown, and one of four known tag names chooses a matching icon, background and text colour.
 */
package com.torteren.secondmoveliveproject.utils

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.torteren.secondmoveliveproject.R

object RecommendHelper {
    fun setTagStyle(
        context: Context,
        llTag: LinearLayout,
        imgTag: ImageView,
        tvTag: TextView,
        tag: String?
    ) {
        // 根据标签类型，修改背景色和文字
        if (TextUtils.isEmpty(tag)) {
            llTag.visibility = View.GONE
            return
        }
        tvTag.text = tag
        // Visibility is set back to VISIBLE because a reused view may have been hidden by an
        // earlier empty tag.
        llTag.visibility = View.VISIBLE
        // Matching is by exact string. Any other tag, such as 跑步搭子, falls into the else branch and
        // reuses the 小众搭子 style.
        when (tag) {
            "小众搭子" -> {
                imgTag.setImageResource(R.drawable.ic_tag1)
                llTag.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg)
                tvTag.setTextColor(context.resources.getColor(R.color.tag_1))
            }
            "玩搭子" -> {
                imgTag.setImageResource(R.drawable.ic_tag2)
                llTag.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg2)
                tvTag.setTextColor(context.resources.getColor(R.color.tag_2))
            }
            "饭搭子" -> {
                imgTag.setImageResource(R.drawable.ic_tag3)
                llTag.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg3)
                tvTag.setTextColor(context.resources.getColor(R.color.tag_3))
            }
            "聊搭子" -> {
                imgTag.setImageResource(R.drawable.ic_tag4)
                llTag.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg4)
                tvTag.setTextColor(context.resources.getColor(R.color.tag_4))
            }
            else -> {
                imgTag.setImageResource(R.drawable.ic_tag1)
                llTag.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg)
                tvTag.setTextColor(context.resources.getColor(R.color.tag_1))
            }
        }

    }
}
