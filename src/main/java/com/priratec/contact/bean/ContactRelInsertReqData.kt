package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

/**
 * Contact rel insert req data
 */
data class ContactRelInsertReqData(
	@SerializedName("Related_Contact__c")
	val relatedContactC: String? = null,
	@SerializedName("Relationship_Type__c")
	val relationshipTypeC: String? = null,
	@SerializedName("Main_Contact__c")
	val mainContactC: String? = null,
	@SerializedName("Lead__c")
	val leadC: String? = null
)
