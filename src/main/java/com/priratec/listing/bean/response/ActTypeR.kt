/*
 * Gson maps a value, an id and a currency code here, and missing JSON keys become null.
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName

data class ActTypeR(
    @SerializedName("Value__c"  ) val valueC  : String?,
    @SerializedName("Id"  ) val id  : String?,
    @SerializedName("CurrencyIsoCode"  ) val currencyIsoCode  : String?
)
