/*
 * Holds the filter, paging and sort values of a to-do list query for Gson serialization.
 */
package com.priratec.common.business.todu.bean.request

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, which Gson omits by default, so callers set only the filters they
 * need.
 */
data class TodoListRequest(@SerializedName("WhatId") val whatId: String?=null,
                           @SerializedName("WhoId") val whoId: String?=null,
                           val pageNum: Int?=null,
                           val pageSize: Int?=null,
                           val sortField: String?=null,
                           val sortValue: String?=null,
                           val status: String?=null,
                           val type: String?=null,
                           @SerializedName("Is_Overdue__c") val is_Overdue__c:String?=null)
