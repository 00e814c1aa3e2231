package com.priratec.todo.bean.response

/**
 * @Decs: 待办事项/分配的员工_返回
 */
data class ToDoAssignedAgentsR(
        val Company_ID__c: String? = null,
        val ContactId: String? = null,
        val CurrencyIsoCode: String? = null,
        var Id: String? = null,
        var Name: String? = null,
        val Profile: Profile? = null,
        val ProfileId: String? = null
)
