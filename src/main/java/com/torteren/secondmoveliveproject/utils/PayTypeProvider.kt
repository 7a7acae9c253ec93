/*
 * Supplies the fixed payment channel list: 支付宝 first, then 微信, each with a bundled icon drawable
 * and the final argument "1" or "2". A new list is built on each call, so changes made by one
 * caller do not reach another.
 */
package com.torteren.secondmoveliveproject.utils

import com.torteren.secondmoveliveproject.R

object PayTypeProvider {
    fun getPayChannels(): ArrayList<PayTypeModel> {
        return ArrayList<PayTypeModel>().apply {
            add(
                PayTypeModel(
                    "支付宝",
                    "",
                    "",
                    R.drawable.pay_zhifubaoicon,
                    "1"
                )
            )
            add(
                PayTypeModel(
                    "微信",
                    "",
                    "",
                    R.drawable.weixin_icompay,
                    "2"
                )
            )
        }

    }
}
