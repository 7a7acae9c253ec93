package com.torteren.secondmoveliveproject.utils

/** One pay channel of the recharge dialog; typeId 1 is Alipay, 2 WeChat. */
class PayTypeModel(
    val name: String,
    val description: String?,
    val icon: String?,
    val iconRes: Int,
    val typeId: String
)
