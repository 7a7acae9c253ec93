/*
 * Gson type token that describes a BaseWrapperBean response carrying ImMessageMoney data.
 */
package com.by.im.ui

import com.google.gson.reflect.TypeToken
import com.torteren.secondmoveliveproject.bean.BaseWrapperBean
import com.torteren.secondmoveliveproject.bean.ImMessageMoney

class GiftTypeToken(private val sender: GiftSendCallback) : TypeToken<BaseWrapperBean<ImMessageMoney>>()
