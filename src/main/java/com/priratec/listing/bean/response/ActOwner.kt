/*
 * Gson fills these nullable properties from the named JSON keys, and a key absent from the payload
 * stays null.
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName

data class ActOwner(
    @SerializedName("Name"  ) val name  : String?,
    @SerializedName("Id"  ) val id  : String?,
    @SerializedName("Photo_URL__c"  ) val photoURLC  : String?,
    @SerializedName("CurrencyIsoCode"  ) val currencyIsoCode  : String?
)
