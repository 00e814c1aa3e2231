/*
 * Holds search filters that Gson maps to capitalized JSON keys, defaulting to empty arrays and a
 * null SearchWords.
 */
package com.priratec.properties.bean.request

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class Custom(
    @SerializedName("BuildingAge") var buildingAge: Array<BigDecimal> = arrayOf(),
    @SerializedName("Distance") var distance: Array<Any> = arrayOf(),
    @SerializedName("SearchWords") var searchWords: String? = null,
)
