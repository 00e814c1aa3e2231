/*
 * Gson fills this owner record from the JSON keys attributes, Id and Name; absent keys stay null.
 */
package com.priratec.lead.bean

import com.google.gson.annotations.SerializedName

data class LROwner (@SerializedName("attributes") val attributes:LRAttributes? = null,
                    @SerializedName("Id") val id:String? = null,
                    @SerializedName("Name") val name:String? = null,
)
