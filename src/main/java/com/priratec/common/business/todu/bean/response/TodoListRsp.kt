package com.priratec.common.business.todu.bean.response

/**
 * Describe: 日程、任务的response
 */
data class TodoListRsp(

    // 是否与第三方同步
    var Sync_With_Third_Party__c: Boolean? = null,

    // 分配人id
    var Assigner__c: String? = null,
    // 分配人
    var Assigner__r: AssignerR? = null,

    var CurrencyIsoCode: String? = null,

    // 描述
    var Description: String? = null,
    // 结束时间
    var End_DateTime__c: String? = null,
    // 日程优先级
    var Event_Priority__c: String? = null,
    // 任务状态
    var Event_Status__c: String? = null,
    // ID
    var Id: String? = null,
    // 是否过期
    var Is_Overdue__c: Boolean? = null,
    // 所有者
    var Owner: Owner? = null,
    // 所有者ID
    var OwnerId: String? = null,
    // 开始时间
    var Start_DateTime__c: String? = null,
    // 标题
    var Subject: String? = null,
    // 对象
    var What: What? = null,
    // 任务对应Lead或Customer的Id
    var WhatId: String? = null,
    // 任务 联系人相关
    var Who: Who? = null,
    // 任务 联系人ID
    var WhoId: String? = null,
    // 活动类型
    var ActivityType__c: String? = null,

    var singleDwellingId: String? = null,
    var StartDateTime: String? = null,
    var EndDateTime: String? = null,
    var All_Day_Event__c: Boolean? = null,
    var OtherOwnerModify__c: Boolean? = null,
    var Parent__c: String? = null,
    var Type__c: String? = null,
    var Type__r: AssignerR? = null,
    var Viewing_Items__r: ArrayList<ViewingItemR>? = null,

)
