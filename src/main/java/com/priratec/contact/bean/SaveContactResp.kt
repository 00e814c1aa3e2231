/*
 * Holds the reply to a save call: an Id and a Status, the contact or contacts returned, and four
 * profile entries for buy, rent, buy commercial and rent commercial, each paired with a list of
 * location strings. Every field is nullable, so callers must check each one.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

/**
 * Because contacts is an Array, the generated equals and hashCode compare it by reference, so two
 * responses holding equal contacts in different arrays are unequal; the location lists compare by
 * content.
 */
data class SaveContactResp(
        @SerializedName(value = "Id")
        val id: String? = null,

        @SerializedName(value = "Status")
        val status: String? = null,

        @SerializedName(value = "Contacts")
        val contacts: Array<ContactDetailResp>? = null,

        @SerializedName(value = "Contact")
        val contact: ContactResp? = null,

        // A lead converted into an existing contact: the profiles of that contact which the
        // lead's profiles meet, each with its locations
        @SerializedName(value = "BuyProfileContact")
        val buyProfileContact: ContactProfileR? = null,
        @SerializedName(value = "BuyProfileLocations")
        val buyProfileLocations: List<String>? = null,
        @SerializedName(value = "RentProfileContact")
        val rentProfileContact: ContactProfileR? = null,
        @SerializedName(value = "RentProfileLocations")
        val rentProfileLocations: List<String>? = null,
        @SerializedName(value = "BuyCommercialContact")
        val buyCommercialContact: ContactProfileR? = null,
        @SerializedName(value = "BuyCommercialLocations")
        val buyCommercialLocations: List<String>? = null,
        @SerializedName(value = "RentCommercialContact")
        val rentCommercialContact: ContactProfileR? = null,
        @SerializedName(value = "RentCommercialLocations")
        val rentCommercialLocations: List<String>? = null
)
