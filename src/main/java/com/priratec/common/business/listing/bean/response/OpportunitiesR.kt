/*
 * Gson fills each nullable property of one opportunity JSON object from the key named in its
 * SerializedName annotation.
 */
package com.priratec.common.business.listing.bean.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable, so instances can be written and read with Java serialization.
 */
data class OpportunitiesR(

    @SerializedName("Listing__c")
    val listingC: String?,
    @SerializedName("Id")
    val id: String?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("StageName")
    val stageName: String?,
    @SerializedName("Type")
    val type: String?,
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String?
) : Serializable
