/*
 * Gson model for a location entry with Id, Label and Value keys; all-null defaults also give it a
 * no-argument constructor.
 */
package com.priratec.common.db.entities

import com.google.gson.annotations.SerializedName

data class LocationData (
        @SerializedName("Id")
        var id: String? = null,
        @SerializedName("Label")
        var label: String? = null,
        @SerializedName("Value")
        var value: String? = null
)
