/*
 * Holds the id, name, photo, profile and currency of the user who created a record.
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * It implements Serializable, and every field is a String, so Java serialization needs no further
 * types.
 */
data class RecordCreatedByR(
    @SerializedName("Id")
    val id: String?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Photo_URL__c")
    val photoURLC: String?,
    @SerializedName("ProfileId")
    val profileId: String?,
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String?,
) : Serializable
