/*
 * Gson maps a fuller landlord JSON record than CRLRLandlord1R onto these properties, adding phone
 * numbers, an extra email, a photo URL and links to a representative and a company. Each link
 * appears twice: the __c key holds a string, and the __r key holds a nested object.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

/**
 * Because every property is nullable with a null default, Gson leaves any absent key as null,
 * including either nested object.
 */
data class CRLRLandlordR(

	@field:SerializedName("attributes")
	val attributes: CRLRAttributes? = null,

	@field:SerializedName("Id")
	val id: String? = null,

	@field:SerializedName("Name")
	val name: String? = null,

	@field:SerializedName("Phone")
	val phone: String? = null,

	@field:SerializedName("Email")
	val email: String? = null,

	@field:SerializedName("Contact_Roles__c")
	val contactRolesC: String? = null,

	@field:SerializedName("Photo_URL__c")
	val photoURLC: String? = null,

	@field:SerializedName("Add_Phone_1__c")
	val addPhone1C: String? = null,

	@field:SerializedName("Add_Phone_2__c")
	val addPhone2C: String? = null,

	@field:SerializedName("Add_Phone_3__c")
	val addPhone3C: String? = null,

	@field:SerializedName("Add_Email_1__c")
	val addEmail1C: String? = null,

	@field:SerializedName("Big_Landlord__c")
	val bigLandlordC: Boolean? = null,

	@field:SerializedName("Related_Representative__c")
	val relatedRepresentativeC: String? = null,

	@field:SerializedName("Related_Company__c")
	val relatedCompanyC: String? = null,

	@field:SerializedName("Related_Representative__r")
	val relatedRepresentativeR: RelatedRepresentR? = null,

	@field:SerializedName("Related_Company__r")
	val relatedCompanyR: RelatedCompanyR? = null
)
