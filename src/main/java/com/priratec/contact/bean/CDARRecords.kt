package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

/**
 * 联系人详情 - 明细记录 - 记录实体
 */
data class CDARRecords(
    @SerializedName("Type__r")
    val typeR: CDARTypeR? = null,
    @SerializedName("Owner")
    val owner: CDAROwner? = null,
    @SerializedName("Who")
    val who: CDARWho? = null,
    @SerializedName("Priority")
    val priority: String? = null,
    @SerializedName("Status")
    val status: String? = null,
    @SerializedName("Description")
    val description: String? = null,
    @SerializedName("Type__c")
    val typeC: String? = null,
    @SerializedName("OwnerId")
    val ownerId: String? = null,
    @SerializedName("Start_DateTime__c")
    val startDateTimeC: String? = null,
    @SerializedName("End_DateTime__c")
    val endDatetimeC: String? = null,
    @SerializedName("WhoId")
    val whoId: String? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Meeting_Type__c")
    val meetingTypeC: String? = null,
    @SerializedName("TypeObject")
    val typeObject: String? = null
)
