/*
 * Carries the fields of an activity to be saved, mapping each property to its JSON key; every
 * field is nullable and defaults to null.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

/**
 * The two datetime fields are Long, so they are written as JSON numbers, while ActivityDate is a
 * String and is written as given.
 */
data class SaveContactActReqData(

        @SerializedName(value = "Id")
        val id: String? = null,

        @SerializedName(value = "Type__c")
        val typeC: String? = null,

        @SerializedName(value = "Description")
        val description: String? = null,

        @SerializedName(value = "WhoId")
        val whoId: String? = null,

        @SerializedName(value = "WhatId")
        val whatId: String? = null,

        @SerializedName(value = "Start_DateTime__c")
        val startDatetimeC: Long? = null,

        @SerializedName(value = "End_DateTime__c")
        val endDatetimeC: Long? = null,

        @SerializedName(value = "ActivityDate")
        val activityDate: String? = null
)
