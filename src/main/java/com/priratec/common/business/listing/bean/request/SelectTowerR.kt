/*
 * Carries a tower's name, type and facilities list, which Gson maps to the JSON keys named in each
 * @SerializedName.
 */
package com.priratec.common.business.listing.bean.request

import com.google.gson.annotations.SerializedName

data class SelectTowerR (

	@SerializedName("Name") var name: String? = null,
	@SerializedName("Tower_Type__c") var towerTypeC: String? = null,
	@SerializedName("Facilities__c") var facilitiesC: Array<String> = emptyArray()

)
