package com.priratec.common.business.todu.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Describe: 日程、任务的response
 */
data class TodoListRsp(

    // 是否与第三方同步
    @SerializedName("Sync_With_Third_Party__c") var sync_With_Third_Party__c: Boolean? = null,

    // 分配人id
    @SerializedName("Assigner__c") var assigner__c: String? = null,
    // 分配人
    @SerializedName("Assigner__r") var assigner__r: AssignerR? = null,

    @SerializedName("CurrencyIsoCode") var currencyIsoCode: String? = null,

    // 描述
    @SerializedName("Description") var description: String? = null,
    // 结束时间
    @SerializedName("End_DateTime__c") var end_DateTime__c: String? = null,
    // 日程优先级
    @SerializedName("Event_Priority__c") var event_Priority__c: String? = null,
    // 任务状态
    @SerializedName("Event_Status__c") var event_Status__c: String? = null,
    // ID
    @SerializedName("Id") var id: String? = null,
    // 是否过期
    @SerializedName("Is_Overdue__c") var is_Overdue__c: Boolean? = null,
    // 所有者
    @SerializedName("Owner") var owner: Owner? = null,
    // 所有者ID
    @SerializedName("OwnerId") var ownerId: String? = null,
    // 开始时间
    @SerializedName("Start_DateTime__c") var start_DateTime__c: String? = null,
    // 标题
    @SerializedName("Subject") var subject: String? = null,
    // 对象
    @SerializedName("What") var what: What? = null,
    // 任务对应Lead或Customer的Id
    @SerializedName("WhatId") var whatId: String? = null,
    // 任务 联系人相关
    @SerializedName("Who") var who: Who? = null,
    // 任务 联系人ID
    @SerializedName("WhoId") var whoId: String? = null,
    // 活动类型
    @SerializedName("ActivityType__c") var activityType__c: String? = null,

    var singleDwellingId: String? = null,
    @SerializedName("StartDateTime") var startDateTime: String? = null,
    @SerializedName("EndDateTime") var endDateTime: String? = null,
    @SerializedName("All_Day_Event__c") var all_Day_Event__c: Boolean? = null,
    @SerializedName("OtherOwnerModify__c") var otherOwnerModify__c: Boolean? = null,
    @SerializedName("Parent__c") var parent__c: String? = null,
    @SerializedName("Type__c") var type__c: String? = null,
    @SerializedName("Type__r") var type__r: AssignerR? = null,
    @SerializedName("Viewing_Items__r") var viewing_Items__r: ArrayList<ViewingItemR>? = null,

)
