/*
 * Holds one record that Gson fills from the JSON keys named in each SerializedName; every field is
 * nullable and defaults to null, so absent keys stay null.
 */
package app.listing.model

import com.google.gson.annotations.SerializedName

data class CareOfRecord(
    @SerializedName("Name")
    var name: String? = null,
    @SerializedName("Contact_Roles__c")
    var contactRoles: String? = null,
    @SerializedName("Id")
    var recordId: String? = null,
    @SerializedName("RecordTypeId")
    var recordTypeId: String? = null,
    @SerializedName("CurrencyIsoCode")
    var currencyIsoCode: String? = null,
    @SerializedName("Phone")
    var phone: String? = null
) {
    /**
     * The printed labels contactRolesC and id differ from the property names, so search logs by
     * these labels.
     */
    override fun toString(): String {
        return "CareOfR(" +
                "name=${name}, " +
                "contactRolesC=${contactRoles}, " +
                "id=${recordId}, " +
                "recordTypeId=${recordTypeId}, " +
                "currencyIsoCode=${currencyIsoCode}, " +
                "phone=${phone}" +
                ")"
    }
}
