/*
 * Holds one agent search result that Gson builds from JSON, mapping each key named in
 * SerializedName onto a nullable field, including the nested option formats and record type
 * objects.
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName

data class AgentSearchResp(
    @SerializedName("Id")
    val id: String?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Big_Landlord__c")
    val Big_Landlord__c: String?,
    @SerializedName("Photo_URL__c")
    val Photo_URL__c: String?,
    @SerializedName("Phone")
    val phone: String?,
    @SerializedName("Email")
    val Email: String?,
    @SerializedName("Contact_Roles__c")
    val contactRolesC: String?,
    @SerializedName("RecordTypeId")
    val RecordTypeId: String?,
    @SerializedName("AccountId")
    val AccountId: String?,
    @SerializedName("CurrencyIsoCode")
    val CurrencyIsoCode: String?,
    @SerializedName("OPTIONS_FORMAT")
    val optionFormats: optionFormats?,
    @SerializedName("RecordType")
    val RecordType: RecordTypes?,

)
