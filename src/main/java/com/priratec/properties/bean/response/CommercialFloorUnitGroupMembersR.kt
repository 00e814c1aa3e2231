/*
 * Gson fills these nullable fields from the JSON keys in the SerializedName annotations, and a
 * missing key leaves its field null.
 */
package com.priratec.properties.bean.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CommercialFloorUnitGroupMembersR (
        @SerializedName("totalSize")
        var totalSize: String? = null,
        @SerializedName("done")
        var done: Boolean? = null,
        @SerializedName("records")
                var records: List<FloorUnitGroupMembersR>? = null
):Serializable
