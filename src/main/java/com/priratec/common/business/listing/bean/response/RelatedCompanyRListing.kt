package com.priratec.common.business.listing.bean.response

import com.google.gson.annotations.SerializedName

//关联listingR租户的信息
data class RelatedCompanyRListing(
    @SerializedName("Big_Landlord__c")
    val Big_Landlord__c: Boolean?,
    @SerializedName("Contact_Roles__c")
    val Contact_Roles__c: String?,
    @SerializedName("CurrencyIsoCode")
    val CurrencyIsoCode: String?,
    @SerializedName("Email")
    val Email: String?,
    @SerializedName("Id")
    val Id: String?,
    @SerializedName("Name")
    val Name: String?,
    @SerializedName("Phone")
    val Phone: String?,
    @SerializedName("RecordTypeId")
    val RecordTypeId: String?
)
