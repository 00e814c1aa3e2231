/*
 * Holds the Id and Name of a related record as Gson decodes them; each stays null when its key is
 * missing.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

data class OVSHROpportunityR(@SerializedName("Id")
                             val id: String? = null,

                             @SerializedName("Name")
                             val name: String? = null)
