package com.priratec.todo.bean.response

/**
 * @Decs: 待办事项/待办事项分类_返回
 */
data class ToDoCatergoryR(
        val CurrencyIsoCode: String? = null,
        val Id: String? = null,
        val Value__c: String? = null
)
