package com.priratec.common.business.todu.bean.request

/**
 * Every field defaults to null, so a request can name only the filters it needs. Field names keep
 * their exact casing because they are used as the serialized keys.
 */
data class TodoListRequest(val WhatId: String?=null,
                           val WhoId: String?=null,
                           val pageNum: Int?=null,
                           val pageSize: Int?=null,
                           val sortField: String?=null,
                           val sortValue: String?=null,
                           val status: String?=null,
                           val type: String?=null,
                           val Is_Overdue__c:String?=null)
