/*
 * Gson maps only the JSON key Type into a nullable property.
 */
package com.priratec.lead.bean

import com.google.gson.annotations.SerializedName

data class  LeadCIRDCustom(
                @SerializedName("Type") var type: String? = null,

)
