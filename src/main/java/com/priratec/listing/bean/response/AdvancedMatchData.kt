/*
 * Holds the matched record's fields that Gson reads from Match_Data: plain strings plus three
 * nested objects, and any key missing from the JSON leaves its property null.
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName

data class AdvancedMatchData(
    @SerializedName("Id"  ) val id  : String?,
    @SerializedName("Name"  ) val name  : String?,
    @SerializedName("Contact_Roles__c"  ) val contactRolesC  : String?,
    @SerializedName("Big_Landlord__c"  ) val bigLandlordC  : String?,
    @SerializedName("Phone"  ) val phone  : String?,
    @SerializedName("OwnerId"  ) val ownerId  : String?,
    @SerializedName("RecordTypeId"  ) val recordTypeId  : String?,
    @SerializedName("CurrencyIsoCode"  ) val currencyIsoCode  : String?,
    @SerializedName("Owner"  ) val owner  : AdvancedMatchOwner?,
    @SerializedName("RecordType"  ) val recordType  : AdvancedRecordType?,
    @SerializedName("RecordAccess"  ) val recordAccess  : AdvancedRecordAccess?,
    @SerializedName("SObjectType"  ) val sObjectType  : String?
)
