/*
 * Gson maps the records array to CommercialFileBean items, else null.
 */
package com.priratec.common.bean

import com.google.gson.annotations.SerializedName

data class CommercialPropertyUnitFileData(
    @SerializedName("records") val records: List<CommercialFileBean>? = null
)
