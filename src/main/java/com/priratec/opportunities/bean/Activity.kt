/*
 * Mutable, nullable activity fields that Gson fills from the key named in each SerializedName
 * annotation.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

data class Activity
(
	@SerializedName("ActivityDate") var activityDate: String? = null,
	@SerializedName("Description") var description: String? = null,
	@SerializedName("Start_DateTime__c") var startDateTimeC: String? = null,
	@SerializedName("WhatId") var whatId: String? = null,
	@SerializedName("WhoId") var whoId: String? = null
)
