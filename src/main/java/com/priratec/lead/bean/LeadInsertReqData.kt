package com.priratec.lead.bean

import com.google.gson.annotations.SerializedName

// ---------- Leads Insert Request ----------
data class LeadInsertReqData(
    @SerializedName("Lead")
    var lead: CIRDLead? = null,
    @SerializedName("Custom")
    var custom: LeadCIRDCustom? = null,
)
