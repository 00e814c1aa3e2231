/*
 * Request body that Gson serializes under the annotated key names; each field is optional and
 * defaults to null.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class ContactDetailProfileReqData(
	@SerializedName("Contact__c")
	val contactC: String? = null,
	@SerializedName("Profile_Type__c")
	val profileTypeC: String? = null,
	@SerializedName("Profile_Segment__c")
	val profileSegmentC: String? = null,
	@SerializedName("Lead__c")
	val leadC: String? = null
)
