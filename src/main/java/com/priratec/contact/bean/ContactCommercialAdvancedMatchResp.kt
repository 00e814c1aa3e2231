/*
 * Gson fills the data array from the JSON key "Data", otherwise empty.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class ContactCommercialAdvancedMatchResp(
    @SerializedName("Data")
    val data: Array<CDCommercialData> = arrayOf()
)
