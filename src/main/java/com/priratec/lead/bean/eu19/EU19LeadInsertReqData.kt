/*
 * Insert-lead request body; Gson writes the lead under "Lead" and the custom fields under
 * "Custom".
 */
package com.priratec.lead.bean.eu19

import com.google.gson.annotations.SerializedName
import com.priratec.lead.bean.LeadCIRDCustom

data class EU19LeadInsertReqData(
    @SerializedName("Lead")
    var lead: EU19CIRDLead? = null,
    @SerializedName("Custom")
    var custom: LeadCIRDCustom? = null,
)
