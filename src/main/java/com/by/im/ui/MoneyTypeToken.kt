/*
 * Gson type token that SendPaidCallback uses so that the response data parses as ImMessageMoney.
 */
package com.by.im.ui

import com.google.gson.reflect.TypeToken
import com.torteren.secondmoveliveproject.bean.BaseWrapperBean
import com.torteren.secondmoveliveproject.bean.ImMessageMoney

class MoneyTypeToken(private val sender: SendPaidCallback) : TypeToken<BaseWrapperBean<ImMessageMoney>>()
